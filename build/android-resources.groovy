// Runs inside gmavenplus-plugin (goal "execute", phase generate-sources).
// Bound by gmavenplus: project, session, log, properties.
//
// 1. Every resolved dependency of type "aar" (transitive ones included) is unzipped to
//    target/aar/<groupId>__<artifactId>/ and the Maven artifact is re-pointed to the AAR's
//    classes.jar, with a "jar" handler so that javac, kotlinc and surefire put it on their class
//    paths. AndroidX POMs publish Gradle "implementation" deps as <scope>runtime</scope>; such
//    AARs are lifted to compile scope (javac needs them for supertypes, e.g. ViewModelStoreOwner).
//    Jars under libs/ inside an AAR are added as extra artifacts.
// 2. The AARs' res/ folders are normalised for aapt 1 (aapt2-only syntax rewritten) and a values
//    file declaring every @+id is generated (aapt 1 does not accept forward @id references).
// 3. Debian's aapt compiles src/main/res + AndroidManifest.xml + all AAR res into
//    target/resources.ap_ and writes R.java for the app package and every AAR package
//    (--extra-packages) into target/generated-sources/r, added as a compile source root.
// 4. src/main/java and the library stand-ins under stubs/java are copied to target/main-src, the build's source
//    directory; stubs/server (the local stand-in server) is a test source root.
// 5. target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
//    binary resources are.

import groovy.xml.XmlSlurper
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def p = project.properties
String aapt = p.getProperty('android.aapt', 'aapt')
File frameworkRes = new File(p.getProperty('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'))
File basedir = project.basedir
File target = new File(project.build.directory)
File manifest = new File(basedir, p.getProperty('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(basedir, p.getProperty('android.res', 'src/main/res'))
File appAssets = new File(basedir, p.getProperty('android.assets', 'src/main/assets'))
File aarRoot = new File(target, 'aar')
File idsRes = new File(target, 'aapt1-ids/res')
File genDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')

if (!frameworkRes.isFile()) {
    throw new IllegalStateException("${frameworkRes} missing: apt-get install -y aapt android-framework-res")
}

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

void unzip(File zip, File dest) {
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> zf.getInputStream(e).withCloseable { is -> os << is } }
        }
    }
}

// aapt2 accepts some values syntax that aapt 1 rejects
String fixValues(String s) {
    s = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    s = s.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    // <attr name="android:alpha" format="float"/> inside declare-styleable: aapt 1 says "already defined"
    s = s.replaceAll(/<attr\b[^>]*\bname="android:[^"]*"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
    return s
}

def libs = []           // [dir, pkg]
def extraArtifacts = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aarFile = a.file
    File dir = new File(aarRoot, "${a.groupId}__${a.artifactId}")
    File stamp = new File(dir, '.unpacked-from')
    String key = "${aarFile.absolutePath}:${aarFile.length()}:${aarFile.lastModified()}"
    if (!stamp.isFile() || stamp.text != key) {
        dir.deleteDir()
        dir.mkdirs()
        unzip(aarFile, dir)
        File resDir = new File(dir, 'res')
        if (resDir.isDirectory()) {
            resDir.eachDirMatch(~/values.*/) { vd ->
                vd.eachFileMatch(~/.*\.xml/) { f ->
                    String t = f.getText('UTF-8'); String n = fixValues(t)
                    if (n != t) f.setText(n, 'UTF-8')
                }
            }
        }
        stamp.text = key
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.isFile()) { new ZipOutputStream(new FileOutputStream(classes)).close() }
    a.file = classes
    a.artifactHandler = jarHandler
    if (a.scope == 'runtime') a.scope = 'compile'
    File libsDir = new File(dir, 'libs')
    if (libsDir.isDirectory()) {
        libsDir.eachFileMatch(~/.*\.jar/) { j ->
            def x = new DefaultArtifact(a.groupId, a.artifactId + '__' + j.name - '.jar', a.version, a.scope, 'jar', null, jarHandler)
            x.file = j
            extraArtifacts << x
        }
    }
    String pkg = null
    File m = new File(dir, 'AndroidManifest.xml')
    if (m.isFile()) pkg = new XmlSlurper(false, false).parse(m).@package.text()
    libs << [dir: dir, pkg: pkg, id: "${a.groupId}:${a.artifactId}:${a.version}"]
}
project.artifacts.addAll(extraArtifacts)
log.info("android: ${libs.size()} AARs put on the class path (classes.jar)")

// ---- aapt ----------------------------------------------------------------------------------
String appPkg = new XmlSlurper(false, false).parse(manifest).@package.text()
List<File> resDirs = []
if (appRes.isDirectory()) resDirs << appRes
libs.each { l -> File r = new File(l.dir, 'res'); if (r.isDirectory()) resDirs << r }

def ids = new TreeSet<String>()
resDirs.each { r ->
    r.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.xml')) {
            (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
        }
    }
}
new File(idsRes, 'values').mkdirs()
new File(idsRes, 'values/aapt1_ids.xml').setText(
    '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
    ids.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
resDirs << idsRes

def extraPkgs = libs.collect { it.pkg }.findAll { it && it != appPkg }.unique()
genDir.deleteDir(); genDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.absolutePath,
           '-I', frameworkRes.absolutePath,
           '-J', genDir.absolutePath,
           '-F', apk.absolutePath]
if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]
resDirs.each { cmd += ['-S', it.absolutePath] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.absolutePath]
log.debug(cmd.join(' '))
def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
String out = proc.inputStream.getText('UTF-8')
int rc = proc.waitFor()
if (rc != 0) {
    log.error(out)
    throw new IllegalStateException("aapt failed with exit code ${rc}")
}
if (out.trim()) log.debug(out)
log.info("android: aapt wrote ${apk.name} and R.java for ${1 + extraPkgs.size()} packages")
project.addCompileSourceRoot(genDir.absolutePath)

// ---- sources ------------------------------------------------------------------------------
File javaSrc = new File(basedir, 'src/main/java')
File mainSrc = new File(target, 'main-src')
mainSrc.deleteDir()
javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = javaSrc.toPath().relativize(f.toPath()).toString()
    File copy = new File(mainSrc, rel)
    copy.parentFile.mkdirs()
    copy.bytes = f.bytes
}
File stubSrc = new File(basedir, 'stubs/java')
if (stubSrc.isDirectory()) stubSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    File copy = new File(mainSrc, stubSrc.toPath().relativize(f.toPath()).toString())
    copy.parentFile.mkdirs()
    copy.bytes = f.bytes
}

// ---- Robolectric ---------------------------------------------------------------------------
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props.setProperty('android_merged_manifest', manifest.absolutePath)
props.setProperty('android_resource_apk', apk.absolutePath)
props.setProperty('android_custom_package', appPkg)
cfg.withWriter('UTF-8') { w -> props.store(w, 'generated by build/android-resources.groovy') }

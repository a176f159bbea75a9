/*
 * Declares the networking part of the dependency graph as a Koin module body: invoke receives the
 * ModuleDefinition being built and appends one BeanDefinition per network object to its
 * definitions list, then returns. Beans are grouped by name, and the name is what tells apart
 * several beans of the same type: interceptors, OkHttpClient instances, Retrofit instances, API
 * interfaces and repositories or services each appear under names such as "contest_interceptor" or
 * "stats_interceptor". Shared infrastructure such as interceptors, clients and Retrofit instances
 * is registered as Single, while API and repository beans are Factory. Only definitions are
 * recorded here; none of the definition objects is called during invoke.
 */
package app.module;

import app.auth.network.OAuthRequestInterceptor;
import app.network.activation.ActivationApi;
import app.network.activation.LoginRepository;
import app.network.contest.AuthorizationInterceptor;
import app.network.contest.ContestApi;
import app.network.contest.ContestServiceImpl;
import app.network.eventcontest.EventContestApi;
import app.network.adictiz.EventContestRepository;
import app.network.music.MusicApi;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;
import app.network.playback.StatsApi;
import app.network.playback.StatsRepository;
import app.network.playback.StatsRetryInterceptor;

import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Registers the network interceptors, clients, Retrofit instances, APIs and repositories,
 * grouped by bean name.
 */
public final class NetworkModuleDeclaration extends Lambda implements Function1 {
    /**
     * Shared instance handed to module() in NetworkModulesKt.networkModule; it holds no state, so
     * one instance serves every module build.
     */
    public static final NetworkModuleDeclaration INSTANCE = new NetworkModuleDeclaration();

    /**
     * Runs the module body: casts the receiver, then appends every definition in a fixed sequence,
     * with each bean's name, type, kind and definition object passed positionally to the
     * BeanDefinition constructor.
     */
    @Override
    public Object invoke(Object receiver) {
        // The receiver must be the ModuleDefinition Koin is building; any other type fails here
        // with a ClassCastException before anything is registered.
        ModuleDefinition module = (ModuleDefinition) receiver;
        // A null receiver throws at this point, so a partly filled definitions list can never
        // result from a null call.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ApplicationModuleLambda oauthInterceptorDefinition = new ApplicationModuleLambda(module);
        Kind oauthInterceptorKind = Kind.Single;
        // Registered under "interceptor" as a Single, so every lookup of OAuthRequestInterceptor
        // by that name shares one instance; the definition object captures the module, which it
        // can use to resolve its own dependencies later.
        BeanDefinition oauthInterceptorBean = new BeanDefinition<>("interceptor", Reflection.getOrCreateKotlinClass(OAuthRequestInterceptor.class), null, null, oauthInterceptorKind, false, false,
                null, oauthInterceptorDefinition, 140);
        module.definitions.add(oauthInterceptorBean);
        // A shared singleton definition object with no module reference, unlike the definitions
        // that are constructed with the module.
        ProvideDefaultBinding contestInterceptorDefinition = ProvideDefaultBinding.INSTANCE;
        Kind contestInterceptorKind = Kind.Single;
        // AuthorizationInterceptor is registered twice, here and just below, under different
        // names; lookups must pass the name to pick one, and as both are Single each name holds
        // its own shared instance.
        BeanDefinition contestInterceptorBean = new BeanDefinition<>("contest_interceptor", Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, null, contestInterceptorKind, false,
                false, null, contestInterceptorDefinition, 140);
        module.definitions.add(contestInterceptorBean);
        ProvideEmptyBinding eventContestInterceptorDefinition = ProvideEmptyBinding.INSTANCE;
        Kind eventContestInterceptorKind = Kind.Single;
        BeanDefinition eventContestInterceptorBean = new BeanDefinition<>("event_contest_interceptor", Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, null, eventContestInterceptorKind,
                false, false, null, eventContestInterceptorDefinition, 140);
        module.definitions.add(eventContestInterceptorBean);
        ProvideBaseConfig oauthClientDefinition = new ProvideBaseConfig(module);
        Kind oauthClientKind = Kind.Single;
        // First of four OkHttpClient beans; each name in this file's groups gets its own client,
        // so a lookup of OkHttpClient must say which name it wants.
        BeanDefinition oauthClientBean = new BeanDefinition<>("interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null, oauthClientKind, false, false, null, oauthClientDefinition,
                140);
        module.definitions.add(oauthClientBean);
        ProvideContestDependency contestClientDefinition = new ProvideContestDependency(module);
        Kind contestClientKind = Kind.Single;
        BeanDefinition contestClientBean = new BeanDefinition<>("contest_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null, contestClientKind, false, false, null,
                contestClientDefinition, 140);
        module.definitions.add(contestClientBean);
        ProvideEventContestDependency eventContestClientDefinition = new ProvideEventContestDependency(module);
        Kind eventContestClientKind = Kind.Single;
        BeanDefinition eventContestClientBean = new BeanDefinition<>("event_contest_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null, eventContestClientKind, false, false,
                null, eventContestClientDefinition, 140);
        module.definitions.add(eventContestClientBean);
        // The "login_interceptor" group begins with its Retrofit instance; this definition object
        // is a shared singleton and takes no module reference.
        ProvideDefaultStatsBinding loginRetrofitDefinition = ProvideDefaultStatsBinding.INSTANCE;
        Kind loginRetrofitKind = Kind.Single;
        BeanDefinition loginRetrofitBean = new BeanDefinition<>("login_interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, loginRetrofitKind, false, false, null,
                loginRetrofitDefinition, 140);
        module.definitions.add(loginRetrofitBean);
        ProvideLoginService activationApiDefinition = new ProvideLoginService(module);
        // Factory kind: every resolution runs the definition again and yields a new ActivationApi,
        // unlike the Single beans, which are built once and then reused.
        Kind activationApiKind = Kind.Factory;
        BeanDefinition activationApiBean = new BeanDefinition<>("login_interceptor", Reflection.getOrCreateKotlinClass(ActivationApi.class), null, null, activationApiKind, false,
                false, null, activationApiDefinition, 140);
        module.definitions.add(activationApiBean);
        ProvideLoginRepository loginRepositoryDefinition = new ProvideLoginRepository(module);
        Kind loginRepositoryKind = Kind.Factory;
        BeanDefinition loginRepositoryBean = new BeanDefinition<>("login_interceptor", Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null, loginRepositoryKind, false,
                false, null, loginRepositoryDefinition, 140);
        module.definitions.add(loginRepositoryBean);
        // The Retrofit named "interceptor" sits in the same name group as the OAuth interceptor
        // and client registered above, and MusicApi and LPMServiceImpl below share that name.
        ProvideInterceptor musicRetrofitDefinition = new ProvideInterceptor(module);
        Kind musicRetrofitKind = Kind.Single;
        BeanDefinition musicRetrofitBean = new BeanDefinition<>("interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, musicRetrofitKind, false, false, null, musicRetrofitDefinition,
                140);
        module.definitions.add(musicRetrofitBean);
        ProvidePmService musicApiDefinition = new ProvidePmService(module);
        Kind musicApiKind = Kind.Factory;
        BeanDefinition musicApiBean = new BeanDefinition<>("interceptor", Reflection.getOrCreateKotlinClass(MusicApi.class), null, null, musicApiKind, false, false,
                null, musicApiDefinition, 140);
        module.definitions.add(musicApiBean);
        ProvidePmRepository musicServiceDefinition = new ProvidePmRepository(module);
        Kind musicServiceKind = Kind.Factory;
        // The service is registered by its concrete class LPMServiceImpl, so the bean is declared
        // under that class.
        BeanDefinition musicServiceBean = new BeanDefinition<>("interceptor", Reflection.getOrCreateKotlinClass(LPMServiceImpl.class), null, null, musicServiceKind, false, false,
                null, musicServiceDefinition, 140);
        module.definitions.add(musicServiceBean);
        // The contest group follows the same order as the others: Retrofit as Single, then API and
        // service as Factory.
        ProvideContestInterceptor contestRetrofitDefinition = new ProvideContestInterceptor(module);
        Kind contestRetrofitKind = Kind.Single;
        BeanDefinition contestRetrofitBean = new BeanDefinition<>("contest_interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, contestRetrofitKind, false, false,
                null, contestRetrofitDefinition, 140);
        module.definitions.add(contestRetrofitBean);
        ProvideContestService contestApiDefinition = new ProvideContestService(module);
        Kind contestApiKind = Kind.Factory;
        BeanDefinition contestApiBean = new BeanDefinition<>("contest_interceptor", Reflection.getOrCreateKotlinClass(ContestApi.class), null, null, contestApiKind, false,
                false, null, contestApiDefinition, 140);
        module.definitions.add(contestApiBean);
        ProvideContestRepository contestServiceDefinition = new ProvideContestRepository(module);
        Kind contestServiceKind = Kind.Factory;
        // ContestServiceImpl is likewise declared under its concrete class, with a new instance
        // for each resolution.
        BeanDefinition contestServiceBean = new BeanDefinition<>("contest_interceptor", Reflection.getOrCreateKotlinClass(ContestServiceImpl.class), null, null, contestServiceKind, false,
                false, null, contestServiceDefinition, 140);
        module.definitions.add(contestServiceBean);
        // The event-contest group repeats the pattern under "event_contest_interceptor", pairing
        // with the interceptor and client of that name registered earlier.
        ProvideEventContestInterceptor eventContestRetrofitDefinition = new ProvideEventContestInterceptor(module);
        Kind eventContestRetrofitKind = Kind.Single;
        BeanDefinition eventContestRetrofitBean = new BeanDefinition<>("event_contest_interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, eventContestRetrofitKind, false,
                false, null, eventContestRetrofitDefinition, 140);
        module.definitions.add(eventContestRetrofitBean);
        ProvideEventContestService eventContestApiDefinition = new ProvideEventContestService(module);
        Kind eventContestApiKind = Kind.Factory;
        BeanDefinition eventContestApiBean = new BeanDefinition<>("event_contest_interceptor", Reflection.getOrCreateKotlinClass(EventContestApi.class), null, null, eventContestApiKind,
                false, false, null, eventContestApiDefinition, 140);
        module.definitions.add(eventContestApiBean);
        ProvideEventContestRepository eventContestRepositoryDefinition = new ProvideEventContestRepository(module);
        Kind eventContestRepositoryKind = Kind.Factory;
        BeanDefinition eventContestRepositoryBean = new BeanDefinition<>("event_contest_interceptor", Reflection.getOrCreateKotlinClass(EventContestRepository.class), null, null, eventContestRepositoryKind,
                false, false, null, eventContestRepositoryDefinition, 140);
        module.definitions.add(eventContestRepositoryBean);
        // The stats group registers all five of its beans in a row: interceptor, client and
        // Retrofit as Single, then API and repository as Factory.
        ProvideContextConfig statsInterceptorDefinition = new ProvideContextConfig(module);
        Kind statsInterceptorKind = Kind.Single;
        BeanDefinition statsInterceptorBean = new BeanDefinition<>("stats_interceptor", Reflection.getOrCreateKotlinClass(StatsRetryInterceptor.class), null, null, statsInterceptorKind, false,
                false, null, statsInterceptorDefinition, 140);
        module.definitions.add(statsInterceptorBean);
        ProvideStatsDependency statsClientDefinition = new ProvideStatsDependency(module);
        Kind statsClientKind = Kind.Single;
        BeanDefinition statsClientBean = new BeanDefinition<>("stats_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null, statsClientKind, false, false, null,
                statsClientDefinition, 140);
        module.definitions.add(statsClientBean);
        ProvideStatsInterceptor statsRetrofitDefinition = new ProvideStatsInterceptor(module);
        Kind statsRetrofitKind = Kind.Single;
        BeanDefinition statsRetrofitBean = new BeanDefinition<>("stats_interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, statsRetrofitKind, false, false, null,
                statsRetrofitDefinition, 140);
        module.definitions.add(statsRetrofitBean);
        ProvideStatsService statsApiDefinition = new ProvideStatsService(module);
        Kind statsApiKind = Kind.Factory;
        BeanDefinition statsApiBean = new BeanDefinition<>("stats_interceptor", Reflection.getOrCreateKotlinClass(StatsApi.class), null, null, statsApiKind, false,
                false, null, statsApiDefinition, 140);
        module.definitions.add(statsApiBean);
        ProvideStatsRepository statsRepositoryDefinition = new ProvideStatsRepository(module);
        Kind statsRepositoryKind = Kind.Factory;
        // The last definition appended; the definitions list now holds every entry added in this
        // method, in the order they were added.
        BeanDefinition statsRepositoryBean = new BeanDefinition<>("stats_interceptor", Reflection.getOrCreateKotlinClass(StatsRepository.class), null, null, statsRepositoryKind, false,
                false, null, statsRepositoryDefinition, 140);
        module.definitions.add(statsRepositoryBean);
        // Function1 must return a value, so the module body returns Unit to signal completion.
        return Unit.INSTANCE;
    }

    /**
     * Passes arity 1 to Lambda, matching invoke's single receiver parameter.
     */
    public NetworkModuleDeclaration() {
        super(1);
    }
}

package app.player.crypto;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fabrique de sources de données qui enveloppent dataSource avec la clé secretKey.
 */
public final class EncryptedDataSourceFactory implements DataSource.Factory {

    /**
     * The same array reference is handed to every source this factory creates.
     */
    public byte[] secretKey;
    public DataSource dataSource;

    /**
     * @param secretKey La clé transmise à chaque source créée
     * @param dataSource La source de données enveloppée
     */
    public EncryptedDataSourceFactory(byte[] secretKey, DataSource dataSource) {
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.secretKey = secretKey;
        this.dataSource = dataSource;
    }

    /**
     * Crée une nouvelle source enveloppant dataSource avec secretKey.
     */
    @Override
    public DataSource createDataSource() {
        // Each call makes a new wrapper, but all wrappers share the one dataSource instance.
        return new AesCipherDataSource(secretKey, dataSource);
    }
}

package app.player.crypto;

import i.d.a.b.k4.l0.b;
import i.d.a.b.k4.q_2;

import n.q.c.h_2;

/**
 * Fabrique de sources de données qui enveloppent dataSource avec la clé secretKey.
 */
public final class EncryptedDataSourceFactory implements q_2.a {

    /**
     * The same array reference is handed to every source this factory creates.
     */
    public byte[] secretKey;
    public q_2 dataSource;

    /**
     * @param secretKey La clé transmise à chaque source créée
     * @param dataSource La source de données enveloppée
     */
    public EncryptedDataSourceFactory(byte[] secretKey, q_2 dataSource) {
        h_2.c(secretKey, "secretKey");
        h_2.c(dataSource, "dataSource");
        this.secretKey = secretKey;
        this.dataSource = dataSource;
    }

    /**
     * Crée une nouvelle source enveloppant dataSource avec secretKey.
     */
    @Override
    public q_2 a() {
        // Each call makes a new wrapper, but all wrappers share the one dataSource instance.
        return new b(secretKey, dataSource);
    }
}

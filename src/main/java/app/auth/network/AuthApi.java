package app.auth.network;

import fr.ralnelor.auth.data.model.AuthToken;

import r.Call;
import r.c0.e;
import r.c0.i_2;
import r.c0.m_2;

/**
 * Both calls post form fields to the same token endpoint; they differ only in the extra
 * Authorization header.
 */
public interface AuthApi {

    /**
     * @return the access token
     */
    @e
    @m_2("/api/token")
    Call<AuthToken> loginWithAuthorization(
            @i_2("Authorization") String authorization,
            @r.c0.c("login") String id,
            @r.c0.c("password") String password);

    /**
     * Login with username & password in the request body
     * @return the access token
     */
    @e
    @m_2("/api/token")
    Call<AuthToken> login(@r.c0.c("login") String user, @r.c0.c("password") String password);
}

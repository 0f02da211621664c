/*
 * Handles MSL error 204055, with the base constructor checking the code; handle() gathers
 * master-token, crypto-context and free-storage figures into a string map, then reports the
 * rate-limit message.
 */
package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles MSL error 204055, entity auth rate limit tripped.
 */
final class Error204055Handler extends BaseErrorHandler
{
    static int ERROR_CODE = 204055;

    Error204055Handler(final com.netflix.msl.b.NetworkError details, final com.netflix.msl.client.AuthFailureError error) {
        super(details, error);
    }

    @Override
    int getErrorCode(){
        return ERROR_CODE;
    }

    @Override
    public void handle(){

        com.netflix.msl.g.NoConnectionError masterTokenParse;
        masterTokenParse = detail.sendPriority().NoConnectionError();
        boolean masterTokenExistence = masterTokenParse != null;
        // The crypto context is looked up only when a master token exists, since && short-circuits
        // and the lookup never receives a null token.
        boolean masterTokenCryptoKeyExistence = masterTokenExistence && (detail.sendPriority().JSONException(masterTokenParse) != null);

        File file = Environment.getDataDirectory();
        StatFs stat = new StatFs(file.getAbsolutePath());
        // Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes give
        // 4096000.
        long availableBytes = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();

        Map<String, String> logs = new HashMap<String, String>();
        logs.put("masterTokenExist", String.valueOf(masterTokenExistence));
        logs.put("cryptoContextExists", String.valueOf(masterTokenCryptoKeyExistence));
        logs.put("availableFileSystem", String.valueOf(availableBytes));
        detail.VolleyError().NetworkError("MSL error 204055: Entity auth rate limit tripped.");
    }


}

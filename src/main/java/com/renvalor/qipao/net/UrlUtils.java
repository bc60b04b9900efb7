package com.renvalor.qipao.net;

import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;

/**
 * The server's addresses; the host comes from the api_host setting.
 */
public class UrlUtils {
    public String APIHTTP = MyApplication.getInstance().getString(R.string.api_host);

    public String getLogin() {
        return APIHTTP + "/Api/PublicApi/login";
    }

    public String getSmsCode() {
        return APIHTTP + "/Api/PublicApi/smsCode";
    }

    public String getThirdPartyLogin() {
        return APIHTTP + "/Api/PublicApi/thirdPartyLogin";
    }

    public String getSetUserSex() {
        return APIHTTP + "/Api/PublicApi/setUserSex";
    }

    public String getProtocol() {
        return APIHTTP + "/Api/PublicApi/protocol";
    }
}

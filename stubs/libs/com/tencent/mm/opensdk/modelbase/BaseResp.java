// Stand-in for the WeChat open SDK and the WeChat app (a sign-in service, not served here):
// the base of WeChat's answers; errCode is ErrCode.ERR_OK when the user agreed.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}

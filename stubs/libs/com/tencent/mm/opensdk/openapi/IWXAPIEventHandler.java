// Stand-in for the WeChat open SDK and the WeChat app (a sign-in service, not served here):
// receives the answer that IWXAPI.handleIntent reads from WeChat's intent.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}

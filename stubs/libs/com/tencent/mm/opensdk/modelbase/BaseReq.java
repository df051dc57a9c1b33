// Stand-in for the WeChat open SDK and the WeChat app (a sign-in service, not served here):
// the base of the requests the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

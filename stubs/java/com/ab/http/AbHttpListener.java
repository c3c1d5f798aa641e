/* Stand-in for the AndBase library (com.ab.http), not served by any registry:
   the callback that AbHttpUtil.get answers on the main thread. */
package com.ab.http;

public abstract class AbHttpListener {

    public abstract void onSuccess(String content);

    public abstract void onFailure(String content);
}

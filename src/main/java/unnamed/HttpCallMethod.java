/*
 * Abstract service method base that fixes a configuration, a call factory and a response converter
 * at construction; subclasses implement invoke to turn request arguments and values into a result.
 */
package unnamed;

import okhttp3.Call;

public abstract class HttpCallMethod extends ServiceMethodBase {
  public final RetrofitConfig retrofit;
  public final Call.Factory callFactory;
  public final ResponseConverter converter;

  public abstract Object invoke(RequestArgs args, Object[] values);

  public HttpCallMethod(RetrofitConfig retrofit, Call.Factory callFactory, ResponseConverter converter) {
    this.retrofit = retrofit;
    this.callFactory = callFactory;
    this.converter = converter;
  }
}

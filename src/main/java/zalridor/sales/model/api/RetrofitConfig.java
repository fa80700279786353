/*
 * Creates the Retrofit client used by the service getters. The constructor reads the company token
 * from the preferences once and captures it in an OkHttp interceptor. It then builds a Retrofit
 * with a Gson converter and a callback executor that posts to the main looper. Each getter asks
 * that Retrofit for a proxy of one service interface, so all services from one instance share the
 * client, converter and executor. Because the token is read at construction, an instance built
 * before the token is saved keeps sending the value read at that time; a new RetrofitConfig picks
 * up the current one.
 */
package zalridor.sales.model.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zalridor.sales.R;
import zalridor.sales.model.api.servicesapi.IClienteService;
import zalridor.sales.model.api.servicesapi.ILogErro;
import zalridor.sales.model.api.servicesapi.IPedidoService;
import zalridor.sales.model.api.servicesapi.IProdutoService;
import zalridor.sales.model.api.servicesapi.IVendedorService;
import zalridor.sales.model.sputil.InfoSPUTIL;

/**
 * Builds the services of the company server. The base URL is the url_servidor setting, and every
 * request carries the company token stored at login in the "token" header.
 */
public class RetrofitConfig {

    private Retrofit retrofit;

    public RetrofitConfig(Context context){
        // Declared final so the anonymous interceptor can capture it; the value is read here, not
        // again for each request.
        final String token = InfoSPUTIL.getInstancia(context).getTokenEmpresa();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
                        // header() sets the value and replaces any "token" header the service
                        // method already put, so a request never carries two of them.
                        Request request = chain.request().newBuilder().header("token", token).build();
                        return chain.proceed(request);
                    }
                })
                .build();

        // Callbacks show dialogs and touch views, so they are delivered on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        this.retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.url_servidor))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(@NonNull Runnable command) {
                        // post() queues the callback on the main looper, so it runs after the main
                        // thread's current work and never inline on the network thread.
                        handler.post(command);
                    }
                })
                .build();
    }

    public IClienteService getClienteService(){
        // create() returns a new proxy on each call, so a caller that sends several requests can
        // keep the returned service.
        return retrofit.create(IClienteService.class);
    }

    public IProdutoService getProdutoService(){
        return retrofit.create(IProdutoService.class);
    }

    public IPedidoService getPedidoService(){
        return retrofit.create(IPedidoService.class);
    }

    public IVendedorService getVendedorService(){
        return retrofit.create(IVendedorService.class);
    }

    public ILogErro getLogErroService(){
        return retrofit.create(ILogErro.class);
    }
}

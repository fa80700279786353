/*
 * Handles seller login and logout. `validarAcesso` posts the credentials asynchronously and
 * reports the outcome only by posting a `MessageBus` on the default EventBus, so listeners must be
 * registered there. Login state is split across two stores: the seller record goes to Realm, while
 * the company token, seller code and activated flag go to the `InfoSPUTIL` preferences. `logout`
 * resets the token and flag and then empties the whole Realm.
 */
package zalridor.sales.model.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import zalridor.sales.model.api.RetrofitConfig;
import zalridor.sales.model.api.request.RValidarAcesso;
import zalridor.sales.model.api.response.ResponseValidarAcesso;
import zalridor.sales.model.api.response.ResponseVendedor;
import zalridor.sales.model.constantes.VendedorEnum;
import zalridor.sales.model.eventbus.MessageBus;
import zalridor.sales.model.object.Vendedor;
import zalridor.sales.model.sputil.InfoSPUTIL;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendedorRepository extends RepositoryBase {

    private final String TAG = "VendedorRepository";
    private Context context;

    public VendedorRepository(Context context){
        this.context = context;
    }

    /**
     * A 200 reply with a seller stores the seller, company token and seller code, marks the seller
     * active and posts VALIDAR_ACESSO_SUCESSO. A 200 reply without a body or seller, any other
     * status or a network failure posts VALIDAR_ACESSO_ERRO.
     */
    public void validarAcesso(final RValidarAcesso request){
        RetrofitConfig config = new RetrofitConfig(context);
        // `RetrofitConfig` is rebuilt from the context on every call.
        Call<ResponseValidarAcesso> call = config.getVendedorService().validarAcesso(request);

        call.enqueue(new Callback<ResponseValidarAcesso>() {
            @Override
            public void onResponse(@NonNull Call<ResponseValidarAcesso> call, @NonNull Response<ResponseValidarAcesso> response) {
                if (response.code() == 200){
                    ResponseValidarAcesso responseLogin = response.body();
                    if (responseLogin != null){
                        if (responseLogin.vendedor != null){
                            ResponseVendedor responseVendedor = responseLogin.vendedor;
                            Vendedor vendedor = new Vendedor();
                            vendedor.setId(responseVendedor.id);
                            vendedor.setNome(responseVendedor.nome);
                            vendedor.setCodigoVendedor(responseVendedor.codigoVendedor);
                            // Upserted by id, so repeating a login replaces the stored seller
                            // instead of adding another.
                            getRealm().beginTransaction();
                            getRealm().copyToRealmOrUpdate(vendedor);
                            getRealm().commitTransaction();

                            salvarTokenEmpresa(responseLogin.tokenEmpresa);
                            // The code saved here is the one from the request, not
                            // `responseVendedor.codigoVendedor`.
                            salvarCodVendedor(request.codigoVendedor);
                            // The activated flag is set only after the seller, token and code are
                            // stored, and just before the success message is posted.
                            setVendedorAtivado(true);

                            MessageBus messageBus = new MessageBus(VendedorEnum.VALIDAR_ACESSO_SUCESSO.toString());
                            EventBus.getDefault().post(messageBus);
                        } else {
                            MessageBus messageBus = new MessageBus(VendedorEnum.VALIDAR_ACESSO_ERRO.toString());
                            EventBus.getDefault().post(messageBus);
                        }
                    } else {
                        MessageBus messageBus = new MessageBus(VendedorEnum.VALIDAR_ACESSO_ERRO.toString());
                        EventBus.getDefault().post(messageBus);
                    }
                } else {
                    MessageBus messageBus = new MessageBus(VendedorEnum.VALIDAR_ACESSO_ERRO.toString());
                    EventBus.getDefault().post(messageBus);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseValidarAcesso> call, @NonNull Throwable t) {
                MessageBus messageBus = new MessageBus(VendedorEnum.VALIDAR_ACESSO_ERRO.toString());
                EventBus.getDefault().post(messageBus);
            }
        });
    }

    private void salvarTokenEmpresa(String token){
        // Preference writes go through the `InfoSPUTIL` singleton for this context.
        InfoSPUTIL.getInstancia(context).setTokenEmpresa(token);
    }

    private void salvarCodVendedor(int cod){
        InfoSPUTIL.getInstancia(context).setCodVendedor(cod);
    }

    private void setVendedorAtivado(boolean check){
        InfoSPUTIL.getInstancia(context).setVendedorAtivado(check);
    }

    /**
     * Deletes every object in this Realm, not only sellers: clients, products, orders (including
     * unsent ones) and error logs. The stored seller code is left as it is.
     */
    public void logout(){
        salvarTokenEmpresa("");
        setVendedorAtivado(false);
        getRealm().beginTransaction();
        getRealm().deleteAll();
        getRealm().commitTransaction();
    }
}

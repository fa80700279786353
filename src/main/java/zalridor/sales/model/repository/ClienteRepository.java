/*
 * Keeps client records in Realm and refreshes them from the server. `getClientesServidor` fetches
 * the list asynchronously and upserts each client through `cadastrarCliente`. It then reports the
 * outcome through the `ISincronizacao` callbacks. The read queries return only clients whose
 * `ativo` flag is true, sorted by name. `desativarCliente` clears that flag, so the row stays
 * stored. `getIdCliente` hands out local ids from a counter kept in `InfoSPUTIL`, separate from
 * server ids.
 */
package zalridor.sales.model.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import io.realm.Case;
import io.realm.Sort;

import java.util.List;

import zalridor.sales.model.api.RetrofitConfig;
import zalridor.sales.model.api.response.ResponseCliente;
import zalridor.sales.model.api.response.ResponsePadrao;
import zalridor.sales.model.object.Cliente;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.presenter.interfaces.ISincronizacao;

import org.apache.commons.text.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClienteRepository extends RepositoryBase {
    private final String TAG = "ClienteRepository";
    /**
     * Needed to build `RetrofitConfig` and to reach the `InfoSPUTIL` preferences.
     */
    private Context context;

    public ClienteRepository(Context context){
        this.context = context;
    }

    public void getClientesServidor(final ISincronizacao sincronizacao){
        RetrofitConfig config = new RetrofitConfig(context);
        Call<List<ResponseCliente>> call = config.getClienteService().getClientes();

        call.enqueue(new Callback<List<ResponseCliente>>() {
            @Override
            public void onResponse(@NonNull Call<List<ResponseCliente>>  call, @NonNull Response<List<ResponseCliente>> response) {
                // Only status 200 is treated as success; a 200 with a null body still reports
                // `naoSincronizado`. Each client is committed in its own transaction, so clients
                // stored before an exception stay stored while the callback reports failure.
                if (response.code() == 200){
                    try {
                        List<ResponseCliente> clientes = response.body();
                        if (clientes != null){
                            for (ResponseCliente cliente : clientes) {
                                // Only id, name, address and active flag are taken from the reply.
                                Cliente cli = new Cliente();
                                cli.setId(cliente.idCliente);
                                cli.setNome(cliente.nome);
                                cli.setEndereco(cliente.endereco);
                                cli.setAtivo(cliente.ativo);
                                cadastrarCliente(cli);
                            }
                            sincronizacao.sincronizado();
                        } else {
                            sincronizacao.naoSincronizado();
                        }
                    } catch (Exception e) {
                        registrarErro(TAG, "getClientesServidor:onResponse", e.getMessage());
                        sincronizacao.naoSincronizado();
                    }
                } else {
                    try {
                        // Any other status: the error body is JSON-unescaped before Gson parses
                        // it into ResponsePadrao. If reading or parsing throws, failure is
                        // reported but nothing is logged.
                        ResponsePadrao erro = new Gson().fromJson(StringEscapeUtils.unescapeJson(response.errorBody().string()),ResponsePadrao.class);
                        registrarErro(TAG, "getClientesServidor:onResponse", erro);
                        sincronizacao.naoSincronizado();
                    } catch (Exception e){
                        sincronizacao.naoSincronizado();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ResponseCliente>>  call, @NonNull Throwable t) {
                // Reached on network errors or when the reply cannot be converted; the throwable's
                // message becomes a `LogErro` entry.
                registrarErro(TAG, "getClientesServidor:onFailure", t.getMessage());
                sincronizacao.naoSincronizado();
            }
        });
    }

    /**
     * Opens and commits its own transaction, so it must not be called while a transaction is
     * already open on this Realm.
     */
    public void cadastrarCliente(Cliente cliente) {
        getRealm().beginTransaction();
        getRealm().copyToRealmOrUpdate(cliente);
        getRealm().commitTransaction();
    }

    /**
     * Returns the stored counter and saves the counter plus one. For example, a stored 5 returns 5
     * and leaves 6 for the next call.
     */
    public int getIdCliente(){
        int id = InfoSPUTIL.getInstancia(context).getIdCliente();
        InfoSPUTIL.getInstancia(context).setIdCliente(id+1);
        return id;
    }

    public List<Cliente> getClientes(){
        return getRealm().where(Cliente.class).sort("nome", Sort.ASCENDING).equalTo("ativo", true).findAll();
    }

    public List<Cliente> getClientesNome(String nome){
        // The name match is a case-insensitive substring test, so "ana" matches "Mariana".
        return getRealm().where(Cliente.class).contains("nome", nome, Case.INSENSITIVE).sort("nome", Sort.ASCENDING).equalTo("ativo", true).findAll();
    }

    public Cliente getCliente(int id){
        // Returns null when the id is absent or the client is deactivated; `enviarPedido` relies
        // on that null.
        return getRealm().where(Cliente.class).equalTo("id", id).equalTo("ativo", true).findFirst();
    }

    /**
     * The flag is changed inside the transaction because a managed Realm object may only be
     * modified during one; `copyToRealmOrUpdate` then writes it under the same id.
     */
    public void desativarCliente(Cliente cliente){
        getRealm().beginTransaction();
        cliente.setAtivo(false);
        getRealm().copyToRealmOrUpdate(cliente);
        getRealm().commitTransaction();
    }
}

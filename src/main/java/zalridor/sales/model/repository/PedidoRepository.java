/*
 * Stores orders and their items in Realm, keeps a draft order in the global `Session`, and sends
 * orders to the server. `cadastrarPedido` gives each item and then the order an id of current max
 * plus one, writing all of them in one transaction. `enviarPedido` posts a prepared request. On
 * success, if the order's client has a local id (at or above `InfoSPUTIL.PRIMEIRO_ID_CLIENTE`) and
 * is still active, that client is deactivated and copied under the server-issued id through
 * `ClienteRepository`. Failures here go to logcat with the request as JSON rather than to the
 * `LogErro` table.
 */
package zalridor.sales.model.repository;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.List;

import zalridor.sales.model.api.RetrofitConfig;
import zalridor.sales.model.api.request.RInsertPedido;
import zalridor.sales.model.api.response.ResponseCadPedido;
import zalridor.sales.model.api.response.ResponsePadrao;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.object.Cliente;
import zalridor.sales.model.object.ItemPedido;
import zalridor.sales.model.object.Pedido;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.presenter.interfaces.ISincronizacao;

import org.apache.commons.text.StringEscapeUtils;

import projetos.goulart.goulartsession.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PedidoRepository extends RepositoryBase {
    private final String TAG = "PedidoRepository";
    private Context context;
    /**
     * Built in the constructor, so it opens its own default Realm instance through
     * `RepositoryBase`, separate from this repository's.
     */
    private ClienteRepository clienteRepository;

    public PedidoRepository(Context context){
        this.context = context;
        clienteRepository = new ClienteRepository(context);
    }

    /**
     * Must be called with no transaction open, since it begins one itself and Realm rejects nested
     * transactions.
     */
    public void cadastrarPedido(Pedido pedido){
        getRealm().beginTransaction();
        // The stored items replace the order's original list before the order itself is written.
        RealmList<ItemPedido> itens = new RealmList<>();
        for (ItemPedido item : pedido.getItens()){
            ItemPedido it = cadastrarItemPedido(item);
            itens.add(it);
        }
        pedido.setItens(itens);

        // The max covers all orders, including deactivated ones. For example, stored ids 1 to 5
        // give 6, and an empty table gives 1; deleting the highest order lets its id be reused.
        Number currentIdNum = getRealm().where(Pedido.class).max("id");
        int nextId;
        if(currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        pedido.setId(nextId);
        pedido.setAtivo(true);
        getRealm().copyToRealmOrUpdate(pedido);
        getRealm().commitTransaction();
    }

    /**
     * Must run inside a transaction opened by the caller, as `cadastrarPedido` does; it writes the
     * item but never commits. It returns the passed item with its new id, not the managed copy.
     */
    public ItemPedido cadastrarItemPedido(ItemPedido item){
        // Within the caller's transaction the query sees items copied earlier, so items added in
        // turn get consecutive ids. For example, with max 7, three items get 8, 9 and 10.
        Number currentIdNum = getRealm().where(ItemPedido.class).max("id");
        int nextId;
        if(currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }
        System.out.println("Current id num: "+currentIdNum);
        item.setId(nextId);
        getRealm().copyToRealmOrUpdate(item);
        return item;
    }

    /**
     * Replaces the session draft under `KEY_PEDIDO` with an empty `Pedido`, so later readers of
     * that key never find it missing.
     */
    public void limparPedidoSessao(){
        Session.getInstance().remove(PedidosEnum.KEY_PEDIDO.toString());
        Pedido pedido = new Pedido();
        Session.getInstance().add(PedidosEnum.KEY_PEDIDO.toString(), pedido);
    }

    public List<Pedido> getPedidos(){
        return getRealm().where(Pedido.class).equalTo("ativo", true).findAll();
    }

    public void desativarPedido(Pedido pedido){
        getRealm().beginTransaction();
        pedido.setAtivo(false);
        getRealm().copyToRealmOrUpdate(pedido);
        getRealm().commitTransaction();
    }

    public List<Pedido> getPedidosEnvio(){
        // Unlike `getPedidos`, this returns deactivated orders too.
        return getRealm().where(Pedido.class).findAll();
    }


    /**
     * `clienteAntigo` must be non-null, because its id is read once the server reports success.
     */
    public void enviarPedido(final ISincronizacao sincronizacao, final RInsertPedido request, final Cliente clienteAntigo){
        RetrofitConfig config = new RetrofitConfig(context);

        Call<ResponseCadPedido> call = config.getPedidoService().cadastrarPedido(request);

        call.enqueue(new Callback<ResponseCadPedido>() {
            @Override
            public void onResponse(@NonNull Call<ResponseCadPedido> call, @NonNull Response<ResponseCadPedido> response) {
                if (response.code() == 200){
                    try {
                        ResponseCadPedido responseCadastro = response.body();
                        if (responseCadastro != null){
                            // Success needs both status 200 and the nested `response.success`
                            // flag.
                            if (responseCadastro.response.success){
                                // Se o cliente do pedido enviado tem o Id >= 1000000: 1) desabilita o cliente
                                // antigo e 2) salva o cliente novo com o id retornado pelo servidor.
                                // An earlier order of the same client already did this, so clienteAux
                                // is then null and the order counts as sent.
                                Cliente clienteAux = clienteRepository.getCliente(clienteAntigo.getId());
                                if (clienteAntigo.getId() >= InfoSPUTIL.PRIMEIRO_ID_CLIENTE && clienteAux != null){
                                    clienteRepository.desativarCliente(clienteAntigo);
                                    // The new client copies name, address, phone, cpf and cnpj
                                    // from the stored record `clienteAux`, not from the
                                    // `clienteAntigo` argument.
                                    Cliente cliente = new Cliente();
                                    cliente.setId(responseCadastro.idCliente);
                                    cliente.setNome(clienteAux.getNome());
                                    cliente.setEndereco(clienteAux.getEndereco());
                                    cliente.setTelefone(clienteAux.getTelefone());
                                    cliente.setCpf(clienteAux.getCpf());
                                    cliente.setCnpj(clienteAux.getCnpj());
                                    cliente.setAtivo(true);
                                    clienteRepository.cadastrarCliente(cliente);
                                }
                                // Success is reported whether or not the client was replaced.
                                sincronizacao.sincronizado();
                            } else {
                                registrarErro(TAG, "enviarPedido:onResponse", responseCadastro.response);
                                sincronizacao.naoSincronizado();
                            }
                        } else {
                            // A 200 reply with no body is logged together with the request
                            // serialized as JSON, for resending by hand.
                            Gson gs = new Gson();
                            String json = gs.toJson(request);
                            Log.d(TAG, "enviarPedido (erro ao converter) --- request: "+json);
                            sincronizacao.naoSincronizado();
                        }
                    } catch (Exception e) {
                        Gson gs = new Gson();
                        String json = gs.toJson(request);
                        Log.d(TAG, "enviarPedido (exception): "+e.getMessage()+" --- request: "+json);
                        sincronizacao.naoSincronizado();
                    }
                } else {
                    try {
                        ResponsePadrao erro = new Gson().fromJson(StringEscapeUtils.unescapeJson(response.errorBody().string()),ResponsePadrao.class);
                        // Error replies for orders go to logcat only, not to the local error log.
                        Log.d(TAG, "enviarPedido: " + erro);
                        sincronizacao.naoSincronizado();
                    } catch (Exception e){
                        Gson gs = new Gson();
                        String json = gs.toJson(request);
                        Log.d(TAG, "enviarPedido (exception gson): "+e.getMessage()+" --- request: "+json);
                        sincronizacao.naoSincronizado();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseCadPedido> call, @NonNull Throwable t) {
                Gson gs = new Gson();
                String json = gs.toJson(request);
                Log.d(TAG, "enviarPedido (fail): "+t.getMessage()+" --- request: "+json);
                sincronizacao.naoSincronizado();
            }
        });
    }

    /**
     * Removes the order permanently, unlike `desativarPedido`; `p` must be a managed object from
     * this Realm.
     */
    public void excluirPedido(Pedido p){
        getRealm().beginTransaction();
        p.deleteFromRealm();
        getRealm().commitTransaction();
    }

    public Pedido getFirstPedido(){
        // Returns null on an empty table, and may return a deactivated order.
        return getRealm().where(Pedido.class).findFirst();
    }
}

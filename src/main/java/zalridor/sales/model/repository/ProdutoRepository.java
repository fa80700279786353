/*
 * Caches the product catalog in Realm and refreshes it from the server. `getProdutosServidor`
 * fetches the list asynchronously and upserts each product by id in its own transaction. It then
 * reports through `ISincronizacao`, while conversion or HTTP errors become `LogErro` entries via
 * `registrarErro`. Products are only ever written from the server reply. The queries expose only
 * products whose `ativo` flag is true.
 */
package zalridor.sales.model.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import io.realm.Case;
import io.realm.Sort;

import java.util.List;

import zalridor.sales.model.api.RetrofitConfig;
import zalridor.sales.model.api.response.ResponsePadrao;
import zalridor.sales.model.api.response.ResponseProduto;
import zalridor.sales.model.object.Produto;
import zalridor.sales.presenter.interfaces.ISincronizacao;

import org.apache.commons.text.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdutoRepository extends RepositoryBase {

    private final String TAG = "ProdutoRepository";
    private Context context;

    public ProdutoRepository(Context context){
        this.context = context;
    }

    public void getProdutosServidor(final ISincronizacao sincronizacao){
        RetrofitConfig config = new RetrofitConfig(context);
        Call<List<ResponseProduto>> call = config.getProdutoService().getProdutos();

        call.enqueue(new Callback<List<ResponseProduto>>() {
            @Override
            public void onResponse(@NonNull Call<List<ResponseProduto>> call, @NonNull Response<List<ResponseProduto>> response) {
                // Only status 200 counts as success; a 200 with a null body reports
                // `naoSincronizado` without recording a log.
                if (response.code() == 200){
                    try {
                        List<ResponseProduto> produtos = response.body();
                        if (produtos != null){
                            // Products stored before an exception stay stored, because each is
                            // committed separately, yet the callback reports failure.
                            for (ResponseProduto produto : produtos) {
                                // Only id, name, price and active flag are taken from the reply.
                                Produto prod = new Produto();
                                prod.setId(produto.idProduto);
                                prod.setNome(produto.nome);
                                prod.setValor(produto.valor);
                                prod.setAtivo(produto.ativo);
                                cadastrarProduto(prod);
                            }
                            sincronizacao.sincronizado();
                        } else {
                            sincronizacao.naoSincronizado();
                        }
                    } catch (Exception e) {
                        registrarErro(TAG, "getProdutosServidor:onResponse", e.getMessage());
                        sincronizacao.naoSincronizado();
                    }
                } else {
                    try {
                        // Any other status: the error body is unescaped before parsing. If
                        // reading or parsing throws, failure is reported without logging.
                        ResponsePadrao erro = new Gson().fromJson(StringEscapeUtils.unescapeJson(response.errorBody().string()),ResponsePadrao.class);
                        registrarErro(TAG, "getProdutosServidor:onResponse", erro);
                        sincronizacao.naoSincronizado();
                    } catch (Exception e){
                        sincronizacao.naoSincronizado();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ResponseProduto>> call, @NonNull Throwable t) {
                // Reached on network errors or unconvertible replies; the throwable's message
                // becomes a `LogErro` entry.
                registrarErro(TAG, "getProdutosServidor:onFailure", t.getMessage());
                sincronizacao.naoSincronizado();
            }
        });
    }

    /**
     * Upserts by primary key, so a product resent by the server replaces the stored one with the
     * same id rather than adding a duplicate.
     */
    private void cadastrarProduto(Produto produto) {
        getRealm().beginTransaction();
        getRealm().copyToRealmOrUpdate(produto);
        getRealm().commitTransaction();
    }

    public List<Produto> getProdutos(){
        // Inactive products stay stored but never appear in these results.
        return getRealm().where(Produto.class).sort("nome", Sort.ASCENDING).equalTo("ativo", true).findAll();
    }

    public List<Produto> getProdutosNome(String nome){
        // The name match is a case-insensitive substring test, so "caf" matches "Café Torrado".
        return getRealm().where(Produto.class).contains("nome", nome, Case.INSENSITIVE).sort("nome", Sort.ASCENDING).equalTo("ativo", true).findAll();
    }

    public Produto getProduto(int id){
        // Returns null when the id is absent or the product is inactive.
        return getRealm().where(Produto.class).equalTo("id", id).equalTo("ativo", true).findFirst();
    }
}

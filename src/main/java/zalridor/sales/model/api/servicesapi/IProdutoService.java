/*
 * Retrofit interface whose one GET call fetches the product list from api/produto/get-all.
 */
package zalridor.sales.model.api.servicesapi;

import java.util.List;

import zalridor.sales.model.api.response.ResponseProduto;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IProdutoService {

    @GET("api/produto/get-all")
    Call<List<ResponseProduto>> getProdutos();

}

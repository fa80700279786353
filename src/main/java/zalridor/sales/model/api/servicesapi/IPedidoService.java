/*
 * Retrofit interface that posts a whole order, including its client and item lines, and receives a
 * reply holding order and client ids.
 */
package zalridor.sales.model.api.servicesapi;

import zalridor.sales.model.api.request.RInsertPedido;
import zalridor.sales.model.api.response.ResponseCadPedido;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IPedidoService {

    @POST("api/vendedor/insert-pedido")
    Call<ResponseCadPedido> cadastrarPedido(@Body RInsertPedido rInsertPedido);

}

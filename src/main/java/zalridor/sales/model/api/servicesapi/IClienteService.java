/*
 * Retrofit interface whose one GET call fetches the client list from api/cliente/get-all as
 * ResponseCliente entries.
 */
package zalridor.sales.model.api.servicesapi;

import java.util.List;

import zalridor.sales.model.api.response.ResponseCliente;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IClienteService {

    @GET("api/cliente/get-all")
    Call<List<ResponseCliente>> getClientes();

}

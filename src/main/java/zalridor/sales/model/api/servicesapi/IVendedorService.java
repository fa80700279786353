/*
 * Retrofit interface that posts company, activation and seller codes and receives a company token
 * with the seller's record. The path is relative, so it is appended to the base URL's path.
 */
package zalridor.sales.model.api.servicesapi;

import zalridor.sales.model.api.request.RValidarAcesso;
import zalridor.sales.model.api.response.ResponseValidarAcesso;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IVendedorService {

    @POST("api/vendedor/validar-acesso")
    Call<ResponseValidarAcesso> validarAcesso(@Body RValidarAcesso rValidarAcesso);

}

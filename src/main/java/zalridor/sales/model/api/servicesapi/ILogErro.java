/*
 * Retrofit interface that posts one error report as the request body and reads back a
 * ResponsePadrao.
 */
package zalridor.sales.model.api.servicesapi;

import zalridor.sales.model.api.request.RInsertLogErro;
import zalridor.sales.model.api.response.ResponsePadrao;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ILogErro {

    /**
     * The leading slash makes this path absolute, so Retrofit resolves it from the host root and
     * drops any path in the base URL, unlike the other service paths here.
     */
    @POST("/api/log-erro-app/insert")
    Call<ResponsePadrao> cadastrarLogErro(@Body RInsertLogErro rInsertLogErro);

}

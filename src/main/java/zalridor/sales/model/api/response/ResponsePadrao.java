package zalridor.sales.model.api.response;

import java.util.List;

/**
 * Standard server reply: whether the request succeeded, and its messages.
 */
public class ResponsePadrao {

    public boolean success;
    public List<String> messages;

}

package zalridor.sales.model.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a MessageBus with the given text on the default EventBus.
 */
public class EventBusNotificao {

    private static EventBusNotificao instancia;

    public static EventBusNotificao getInstancia(){
        if (instancia == null){
            instancia = new EventBusNotificao();
        }
        return instancia;
    }

    public void notificarEventBus(String mensagem){
        EventBus.getDefault().post(new MessageBus(mensagem));
    }
}

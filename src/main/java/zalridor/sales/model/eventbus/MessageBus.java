package zalridor.sales.model.eventbus;

/**
 * EventBus message; the text is the toString() of one of the *Enum constants.
 */
public class MessageBus {

    private String mensagem;

    public MessageBus(String mensagem){
        this.mensagem = mensagem;
    }

    public String getMensagem() {
        return mensagem;
    }
}

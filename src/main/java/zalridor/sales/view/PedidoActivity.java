/*
 * In onCreate the screen makes sure the Session holds an order and registers for EventBus. It then
 * builds a PedidoPresenter with the action bar and fragment manager and shows the pending orders.
 * After that, MessageBus texts that equal a PedidosEnum constant become presenter calls on the UI
 * thread, and any other text is ignored. Back presses go to the presenter.
 */
package zalridor.sales.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import projetos.goulart.goulartsession.Session;

import zalridor.sales.R;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.eventbus.MessageBus;
import zalridor.sales.model.repository.PedidoRepository;
import zalridor.sales.presenter.PedidoPresenter;

/**
 * Orders screen. It hosts the fragments of PedidoPresenter and routes to it the EventBus messages
 * that the fragments and adapters post.
 */
public class PedidoActivity extends AppCompatActivity {

    private PedidoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedido);

        // The fragments edit the order in progress kept in the Session.
        if (Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString()) == null){
            // The order is reset only when the Session has none, so an order already in progress
            // survives the activity being recreated.
            new PedidoRepository(this).limparPedidoSessao();
        }

        // This guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        presenter = new PedidoPresenter(this, getSupportActionBar(), getSupportFragmentManager());
        presenter.exibirPedidosPendentes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this destroyed activity or delivering to it.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter alone decides what back does; the default finish is not run here.
        presenter.back();
    }

    @Subscribe
    public void onMessageEvent(final MessageBus event){
        // @Subscribe without a thread mode runs on the posting thread, so the handling moves to
        // the UI thread, where the presenter calls touch views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String mensagem = event.getMensagem();
                if (mensagem.equals(PedidosEnum.ABRIR_CADASTRO_PEDIDO.toString())){
                    presenter.exibirCadastroPedidos();
                } else if (mensagem.equals(PedidosEnum.ABRIR_ADICAO_CLIENTE.toString())){
                    presenter.exibirAdicaoCliente();
                } else if (mensagem.equals(PedidosEnum.ABRIR_ADICAO_PRODUTO.toString())){
                    presenter.exibirAdicaoProduto();
                } else if (mensagem.equals(PedidosEnum.ENVIAR_PEDIDOS.toString())){
                    // The progress dialog is shown before sending starts.
                    presenter.showProgressEnvioPedidos();
                    presenter.enviarPedidos();
                }
            }
        });
    }
}

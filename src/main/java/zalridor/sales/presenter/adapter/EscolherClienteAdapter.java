/*
 * Lists clients with a button that assigns the chosen client to the order kept in the Session
 * under KEY_PEDIDO. A tap reads that order; if it exists, a confirmation dialog opens. On "Sim"
 * the client is set on that same order object, and a MessageBus carrying ABRIR_CADASTRO_PEDIDO is
 * posted on the default EventBus. If no order is in the session, an error dialog is shown instead.
 * Nothing is persisted here; the choice lives only on the session order.
 */
package zalridor.sales.presenter.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;
import java.util.Objects;

import zalridor.sales.R;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.eventbus.MessageBus;
import zalridor.sales.model.object.Cliente;
import zalridor.sales.model.object.Pedido;
import zalridor.sales.presenter.holder.EscolherClienteHolder;

import org.greenrobot.eventbus.EventBus;

import projetos.goulart.goulartsession.Session;

public class EscolherClienteAdapter extends RecyclerView.Adapter<EscolherClienteHolder> {
    private List<Cliente> clientes;
    /**
     * Needed because both dialogs are built on the Activity.
     */
    private Activity activity;

    public EscolherClienteAdapter(Activity activity, List<Cliente> clientes) {
        this.activity = activity;
        this.clientes = clientes;
    }

    @NonNull
    @Override
    public EscolherClienteHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_escolher_cliente, viewGroup, false);
        return new EscolherClienteHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull EscolherClienteHolder viewHolder, int i) {
        Cliente cliente = clientes.get(i);
        viewHolder.nomeClienteECTV.setText(cliente.getNome());
        viewHolder.enderecoECTV.setText(cliente.getEndereco());

        // Rebound on each bind so a recycled row always acts on the client currently at its
        // position.
        viewHolder.escolherClienteBTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read when the button is tapped; the confirm callback captures this same
                        // object, so the client is set on the order that was in the session at tap
                        // time.
                        Pedido pedido = (Pedido)Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());
                        if (pedido != null) {
                            new MaterialDialog.Builder(activity)
                                    .title("Cliente")
                                    .content("Escolher o cliente: " + cliente.getNome())
                                    .positiveText("Sim")
                                    .negativeText("Não")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // The client is set before the event is posted, so
                                            // anything handling ABRIR_CADASTRO_PEDIDO already
                                            // finds it on the order.
                                            pedido.setCliente(cliente);
                                            MessageBus mb = new MessageBus(PedidosEnum.ABRIR_CADASTRO_PEDIDO.toString());
                                            EventBus.getDefault().post(mb);
                                        }
                                    })
                                    .show();
                        } else {
                            // Without an order in the session there is nothing to attach the
                            // client to, so only an error is shown.
                            new MaterialDialog.Builder(activity)
                                    .icon(Objects.requireNonNull(activity.getDrawable(R.drawable.icone_erro)))
                                    .title("Erro")
                                    .content(String.format("Erro inesperado ao adicionar o cliente. Recomece o cadastro do pedido."))
                                    .positiveText("Ok")
                                    .show();
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return clientes != null ? clientes.size() : 0;
    }
}

/*
 * Lists saved orders with client name, total sale value in Brazilian real and inclusion date, and
 * lets the user cancel one. Rows whose order or client is not valid are blanked and get no
 * listener. Cancelling asks for confirmation and then calls desativarPedido on a new
 * PedidoRepository. After that it refreshes the list and calls excluiuElemento on the callback
 * given at construction. The adapter itself never removes the order from its own list.
 */
package zalridor.sales.presenter.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import zalridor.sales.R;
import zalridor.sales.model.object.ItemPedido;
import zalridor.sales.model.object.Pedido;
import zalridor.sales.model.repository.PedidoRepository;
import zalridor.sales.presenter.holder.PedidoHolder;
import zalridor.sales.presenter.interfaces.IExcluirElementoLista;

public class PedidoAdapter extends RecyclerView.Adapter<PedidoHolder> {
    private List<Pedido> pedidos;
    private Activity activity;
    /**
     * Told through excluiuElemento after an order has been deactivated, so the owner of the list
     * learns of the cancellation.
     */
    private IExcluirElementoLista iExcluirElementoLista;

    public PedidoAdapter(Activity activity, List<Pedido> pedidos, IExcluirElementoLista iExcluirElementoLista) {
        this.activity = activity;
        this.pedidos = pedidos;
        this.iExcluirElementoLista = iExcluirElementoLista;
    }

    @NonNull
    @Override
    public PedidoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pedido, parent, false);
        return new PedidoHolder(itemView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull PedidoHolder holder, int position) {
        // Rows whose order or client fails isValid(), or that have no client, are left with no text
        // and no click listener, also when the row is reused. The client is checked before
        // getCliente() is used below.
        if (!pedidos.get(position).isValid() || pedidos.get(position).getCliente() == null || !pedidos.get(position).getCliente().isValid()) {
            // Clearing is required on reused holders, since otherwise a blank row would still
            // show, and could cancel, the order it was bound to before.
            holder.pedidoNomeClienteTV.setText(null);
            holder.valorTotalPedidoTV.setText(null);
            holder.dataPedidoTV.setText(null);
            holder.cancelarPedidoBTN.setOnClickListener(null);
            return;
        }

        // Declared final because the click and confirm callbacks capture it.
        final Pedido pedido = pedidos.get(position);

        holder.pedidoNomeClienteTV.setText(pedido.getCliente().getNome());

        Locale ptBr = new Locale("pt","BR");
        // The total shown comes from the order's own getValorVenda, not from getValorCompra below.
        String valorCompraFormatado = NumberFormat.getCurrencyInstance(ptBr).format((pedido.getValorVenda()));
        holder.valorTotalPedidoTV.setText(valorCompraFormatado);

        holder.dataPedidoTV.setText(pedido.getStrDataInclusao());

        holder.cancelarPedidoBTN.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog.Builder(activity)
                                .title("Cancelar pedido")
                                .content(String.format("Deseja realmente cancelar o pedido do(a) cliente %s", pedido.getCliente().getNome()))
                                .positiveText("Sim")
                                .negativeText("Não")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        // A repository is created per confirmation, using the
                                        // Activity as its context.
                                        PedidoRepository pedidoRepository = new PedidoRepository(activity);
                                        pedidoRepository.desativarPedido(pedido);

                                        // Rebinds every row from the list as it stands; the
                                        // deactivated order is not removed from pedidos here.
                                        notifyDataSetChanged();

                                        // Called after the repository call returns.
                                        iExcluirElementoLista.excluiuElemento();
                                    }
                                })
                                .show();
                    }
                }
        );
    }

    @Override
    public int getItemCount() { return pedidos != null ? pedidos.size() : 0; }

    /**
     * Sums sale price times quantity over the items in float, e.g. items 3 × 2.5 and 1 × 4.0 give
     * 11.5.
     */
    private float getValorCompra(Pedido pedido) {
        float valorTotalCompra = 0;
        for (ItemPedido itemPedido: pedido.getItens()) {
            valorTotalCompra += (itemPedido.getValorVenda()) * (itemPedido.getQuantidade());
        }

        return valorTotalCompra;
    }
}

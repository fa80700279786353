/*
 * Read-only RecyclerView adapter that shows each client's name and address, taken from the list
 * given at construction. A null list gives an empty view.
 */
package zalridor.sales.presenter.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import zalridor.sales.R;
import zalridor.sales.model.object.Cliente;
import zalridor.sales.presenter.holder.ClienteHolder;

public class ClienteAdapter extends RecyclerView.Adapter<ClienteHolder> {
    private List<Cliente> clientes;

    public ClienteAdapter(List<Cliente> clientes) {
        this.clientes = clientes;
    }

    @NonNull
    @Override
    public ClienteHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_cliente, viewGroup, false);
        return new ClienteHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull ClienteHolder viewHolder, int i) {
        // RecyclerView passes a position in 0..getItemCount()-1, so the list is non-null whenever
        // this runs.
        Cliente cliente = clientes.get(i);
        viewHolder.nomeClienteTV.setText(cliente.getNome());
        viewHolder.enderecoTV.setText(cliente.getEndereco());
    }

    @Override
    public int getItemCount() {
        return clientes != null ? clientes.size() : 0;
    }
}

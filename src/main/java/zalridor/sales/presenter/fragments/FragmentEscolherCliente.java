/*
 * Lists clients from ClienteRepository, filtered by name, in a vertical RecyclerView under a
 * SearchView, and refreshes the list as the user types. onAttach keeps the host Activity, which is
 * passed to each EscolherClienteAdapter. onCreateView binds the views, loads the list with an
 * empty filter, and then wires the search bar. Every query-text change runs the whole load again,
 * including a new repository query and a new adapter.
 */
package zalridor.sales.presenter.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;
import zalridor.sales.model.repository.ClienteRepository;
import zalridor.sales.presenter.adapter.EscolherClienteAdapter;

public class FragmentEscolherCliente extends Fragment {

    /**
     * Set in onAttach only when the context is an Activity; stays null otherwise, and that null
     * would reach the adapter.
     */
    private Activity activity;
    private final String TAG = "FragmentEscolherCliente";
    /**
     * Both view fields stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.listaCliestesAdicaoRV) RecyclerView listaCliestesAdicaoRV;
    @BindView(R.id.barraPesquisaAdicaoCliente) SearchView barraPesquisaAdicaoCliente;

    /* Construtor Estático */
    public static FragmentEscolherCliente newInstance() {
        return new FragmentEscolherCliente();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Configuração da View */
        View view = inflater.inflate(R.layout.fragment_escolher_cliente, container, false);
        // Binding has to happen before carregarListaClientes and configurarSearchView, because
        // both use the bound views.
        ButterKnife.bind(this, view);

        /* Configuração da Lista de Clientes */
        carregarListaClientes("");
        // The search listener is attached after the first load, so the initial empty-filter fill
        // does not come from a query-change callback.
        configurarSearchView();
        return view;
    }

    /* Preenche a lista de clientes */
    private void carregarListaClientes(String nome){

        // Each call resets the layout manager and swaps in a brand-new adapter instead of updating
        // the old one. Typing "ab" runs two full reloads, first for "a" and then for "ab".
        listaCliestesAdicaoRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
        listaCliestesAdicaoRV.setLayoutManager(layoutManager);
        // The filter comes from the current SearchView text; the first call from onCreateView
        // passes "".
        EscolherClienteAdapter escolherClienteAdapter = new EscolherClienteAdapter(activity, new ClienteRepository(getContext()).getClientesNome(nome));
        listaCliestesAdicaoRV.setAdapter(escolherClienteAdapter);

    }

    private void configurarSearchView(){
        barraPesquisaAdicaoCliente.setQueryHint("Digite o nome do cliente");

        SearchView.OnQueryTextListener textListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling; the list is
                // already filtered by onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                carregarListaClientes(s);
                // Returning true tells SearchView that this listener handled the text change.
                return true;
            }
        };

        barraPesquisaAdicaoCliente.setOnQueryTextListener(textListener);
    }
}

/*
 * Stand-in of the company server, for this project's tests only (not the real server).
 * It serves the app's Retrofit API on localhost from the data in stubs/servidor/dados.json.
 * Tests: ServidorEmpresa s = ServidorEmpresa.iniciar(porta); ... s.parar(); s.falhar(caminho, 500) makes a path fail.
 * Start by hand (from the repo root, after `mvn test-compile`):
 *   java -cp target/test-classes:target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *     servidor.ServidorEmpresa [porta=8089] [arquivoDados=stubs/servidor/dados.json]
 */
package servidor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalridor.sales.model.api.request.RInsertLogErro;
import zalridor.sales.model.api.request.RInsertPedido;
import zalridor.sales.model.api.request.RItemPedido;
import zalridor.sales.model.api.request.RValidarAcesso;
import zalridor.sales.model.api.response.ResponseCliente;
import zalridor.sales.model.api.response.ResponseProduto;
import zalridor.sales.model.api.response.ResponseValidarAcesso;
import zalridor.sales.model.api.response.ResponseVendedor;

public class ServidorEmpresa {

    /** One company of dados.json. */
    static class Empresa {
        int codigo;
        String token;
        List<ResponseVendedor> vendedores = new ArrayList<>();
        List<ResponseCliente> clientes = new ArrayList<>();
        List<ResponseProduto> produtos = new ArrayList<>();
    }

    static class Dados {
        List<Empresa> empresas = new ArrayList<>();
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Dados dados;
    private final HttpServer http;
    private final List<RInsertPedido> pedidos = new ArrayList<>();
    private final List<RInsertLogErro> logs = new ArrayList<>();
    private final Map<String, Integer> falhas = new HashMap<>();
    private int ultimoIdPedido = 0;

    private ServidorEmpresa(Dados dados, int porta) throws IOException {
        this.dados = dados;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        http.createContext("/", this::tratar);
    }

    public static ServidorEmpresa iniciar(int porta) throws IOException {
        return iniciar(porta, "stubs/servidor/dados.json");
    }

    public static ServidorEmpresa iniciar(int porta, String arquivoDados) throws IOException {
        Dados dados = GSON.fromJson(Files.readString(Path.of(arquivoDados), StandardCharsets.UTF_8), Dados.class);
        ServidorEmpresa servidor = new ServidorEmpresa(dados, porta);
        servidor.http.start();
        return servidor;
    }

    public void parar() {
        http.stop(0);
    }

    public synchronized List<RInsertPedido> getPedidosRecebidos() {
        return new ArrayList<>(pedidos);
    }

    public synchronized List<RInsertLogErro> getLogsRecebidos() {
        return new ArrayList<>(logs);
    }

    /** From now on the path answers with this status and a plain-text body, as a failing server does. */
    public synchronized void falhar(String caminho, int status) {
        falhas.put(caminho, status);
    }

    public synchronized List<ResponseCliente> getClientes(String token) {
        Empresa empresa = empresaPorToken(token);
        return empresa == null ? new ArrayList<>() : new ArrayList<>(empresa.clientes);
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String arquivo = args.length > 1 ? args[1] : "stubs/servidor/dados.json";
        iniciar(porta, arquivo);
        System.out.println("ServidorEmpresa (stand-in) ouvindo em http://localhost:" + porta + "/ com dados de " + arquivo);
    }

    // ---- HTTP ----

    private synchronized void tratar(HttpExchange troca) throws IOException {
        try {
            String rota = troca.getRequestMethod() + " " + troca.getRequestURI().getPath();
            String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Empresa empresa = empresaPorToken(troca.getRequestHeaders().getFirst("token"));
            Integer falha = falhas.get(troca.getRequestURI().getPath());
            if (falha != null) {
                byte[] bytes = "Erro no servidor".getBytes(StandardCharsets.UTF_8);
                troca.sendResponseHeaders(falha, bytes.length);
                troca.getResponseBody().write(bytes);
                return;
            }
            try {
                switch (rota) {
                    case "POST /api/vendedor/validar-acesso" -> validarAcesso(troca, corpo);
                    case "GET /api/cliente/get-all" -> {
                        if (empresa == null) responder(troca, 400, padrao(false, "Token da empresa inválido."));
                        else responder(troca, 200, GSON.toJsonTree(empresa.clientes));
                    }
                    case "GET /api/produto/get-all" -> {
                        if (empresa == null) responder(troca, 400, padrao(false, "Token da empresa inválido."));
                        else responder(troca, 200, GSON.toJsonTree(empresa.produtos));
                    }
                    case "POST /api/vendedor/insert-pedido" -> inserirPedido(troca, empresa, corpo);
                    case "POST /api/log-erro-app/insert" -> {
                        RInsertLogErro log = GSON.fromJson(corpo, RInsertLogErro.class);
                        if (log == null) {
                            responder(troca, 400, padrao(false, "Log vazio."));
                        } else {
                            logs.add(log);
                            responder(troca, 200, padrao(true));
                        }
                    }
                    default -> responder(troca, 404, padrao(false, "Rota não encontrada: " + rota));
                }
            } catch (JsonParseException e) {
                responder(troca, 400, padrao(false, "JSON inválido: " + e.getMessage()));
            }
        } finally {
            troca.close();
        }
    }

    private void validarAcesso(HttpExchange troca, String corpo) throws IOException {
        RValidarAcesso req = GSON.fromJson(corpo, RValidarAcesso.class);
        if (req == null) {
            responder(troca, 400, padrao(false, "Requisição vazia."));
            return;
        }
        Empresa empresa = dados.empresas.stream().filter(e -> e.codigo == req.codigoEmpresa).findFirst().orElse(null);
        if (empresa == null) {
            responder(troca, 400, padrao(false, "Empresa não encontrada."));
            return;
        }
        ResponseVendedor vendedor = empresa.vendedores.stream()
                .filter(v -> v.codigoVendedor == req.codigoVendedor && v.ativo).findFirst().orElse(null);
        if (vendedor == null) {
            responder(troca, 400, padrao(false, "Vendedor não encontrado ou inativo."));
            return;
        }
        if (vendedor.codigoAtivacao == null || vendedor.codigoAtivacao.codigo != req.codigoAtivacao) {
            responder(troca, 400, padrao(false, "Código de ativação incorreto."));
            return;
        }
        if (!vendedor.codigoAtivacao.valido) {
            responder(troca, 400, padrao(false, "Código de ativação não é mais válido."));
            return;
        }
        ResponseValidarAcesso resp = new ResponseValidarAcesso();
        resp.tokenEmpresa = empresa.token;
        resp.vendedor = vendedor;
        responder(troca, 200, GSON.toJsonTree(resp));
    }

    private void inserirPedido(HttpExchange troca, Empresa empresa, String corpo) throws IOException {
        if (empresa == null) {
            responder(troca, 400, padrao(false, "Token da empresa inválido."));
            return;
        }
        RInsertPedido pedido = GSON.fromJson(corpo, RInsertPedido.class);
        if (pedido == null) {
            responder(troca, 400, padrao(false, "Pedido vazio."));
            return;
        }
        List<String> erros = new ArrayList<>();
        if (pedido.cliente == null) {
            erros.add("Pedido sem cliente.");
        } else if (pedido.cliente.id != null
                && empresa.clientes.stream().noneMatch(c -> c.idCliente == pedido.cliente.id)) {
            erros.add("Cliente " + pedido.cliente.id + " não encontrado.");
        }
        if (pedido.itensPedido == null || pedido.itensPedido.length == 0) {
            erros.add("Pedido sem itens.");
        } else {
            for (RItemPedido item : pedido.itensPedido) {
                if (item == null || empresa.produtos.stream().noneMatch(p -> p.idProduto == item.idProduto)) {
                    erros.add("Produto " + (item == null ? "nulo" : item.idProduto) + " não encontrado.");
                }
            }
        }
        if (empresa.vendedores.stream().noneMatch(v -> v.codigoVendedor == pedido.codVendedor)) {
            erros.add("Vendedor " + pedido.codVendedor + " não encontrado.");
        }
        if (!erros.isEmpty()) {
            responder(troca, 400, padrao(false, erros.toArray(new String[0])));
            return;
        }

        int idCliente;
        if (pedido.cliente.id == null) {
            ResponseCliente novo = new ResponseCliente();
            novo.idCliente = empresa.clientes.stream().mapToInt(c -> c.idCliente).max().orElse(0) + 1;
            novo.nome = pedido.cliente.nome;
            novo.endereco = pedido.cliente.endereco;
            novo.ativo = true;
            empresa.clientes.add(novo);
            idCliente = novo.idCliente;
        } else {
            idCliente = pedido.cliente.id;
        }
        pedidos.add(pedido);

        JsonObject resp = new JsonObject();
        resp.add("response", padrao(true));
        resp.addProperty("idPedido", ++ultimoIdPedido);
        resp.addProperty("idCliente", idCliente);
        responder(troca, 200, resp);
    }

    // ---- helpers ----

    private Empresa empresaPorToken(String token) {
        if (token == null) return null;
        return dados.empresas.stream().filter(e -> token.equals(e.token)).findFirst().orElse(null);
    }

    /** ResponsePadrao { success, messages }. */
    private static JsonObject padrao(boolean sucesso, String... mensagens) {
        JsonObject obj = new JsonObject();
        obj.addProperty("success", sucesso);
        JsonArray lista = new JsonArray();
        for (String m : mensagens) lista.add(m);
        obj.add("messages", lista);
        return obj;
    }

    private static void responder(HttpExchange troca, int status, JsonElement corpo) throws IOException {
        byte[] bytes = GSON.toJson(corpo).getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }
}

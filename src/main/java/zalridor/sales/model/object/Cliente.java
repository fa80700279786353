/*
 * Realm-persisted client record keyed by id, with name, address, phone, cpf, cnpj and an active
 * flag. Plain getters and setters give Realm its accessors. The telefone, cpf and cnpj fields are
 * the ones MigrationData adds to stores at schema version 1.
 */
package zalridor.sales.model.object;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/* Identifica um Cliente no Dispositivo */
public class Cliente extends RealmObject {

    /**
     * Realm does not generate this value. Saving a second Cliente with the same id either updates
     * the existing row or throws, depending on which Realm insert call is used.
     */
    @PrimaryKey
    private int id;
    private String nome;
    private String endereco;
    private String telefone;
    private String cpf;
    private String cnpj;
    private boolean ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }
}

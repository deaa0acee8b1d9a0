/*
 * Holds one candidate row as nine text values, all set by the constructor and each with a getter
 * and setter. CandidatoDao writes these objects and builds them back from query rows.
 */
package daldato.com.br.colavotoeleicoes2018.dao;

/**
 * Entity mapped to table "candidatos".
 */
public class Candidato {

    private String nome;
    /**
     * Text rather than a number; the tests use values such as "99" and "1010".
     */
    private String numero;
    private String nomeUrna;
    private String cargo;
    private String partido;
    private String coligacao;
    /**
     * The tests store "DEFERIDO" here for candidates that should appear in the suggestion lists.
     */
    private String situacao;
    /**
     * Holds a state abbreviation such as "AC", which the state spinner lists.
     */
    private String estado;
    private String situacaoPosEleito;

    /**
     * Takes no checks, so any argument may be null; CandidatoDaoTest shows null nomeUrna,
     * coligacao and situacaoPosEleito survive a database round trip.
     */
    public Candidato(String nome, String numero, String nomeUrna, String cargo, String partido, String coligacao, String situacao, String estado, String situacaoPosEleito) {
        this.nome = nome;
        this.numero = numero;
        this.nomeUrna = nomeUrna;
        this.cargo = cargo;
        this.partido = partido;
        this.coligacao = coligacao;
        this.situacao = situacao;
        this.estado = estado;
        this.situacaoPosEleito = situacaoPosEleito;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getNomeUrna() {
        return nomeUrna;
    }

    public void setNomeUrna(String nomeUrna) {
        this.nomeUrna = nomeUrna;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getPartido() {
        return partido;
    }

    public void setPartido(String partido) {
        this.partido = partido;
    }

    public String getColigacao() {
        return coligacao;
    }

    public void setColigacao(String coligacao) {
        this.coligacao = coligacao;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getSituacaoPosEleito() {
        return situacaoPosEleito;
    }

    public void setSituacaoPosEleito(String situacaoPosEleito) {
        this.situacaoPosEleito = situacaoPosEleito;
    }

}

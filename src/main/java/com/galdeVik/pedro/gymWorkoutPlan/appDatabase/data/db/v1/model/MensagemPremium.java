/*
 * Stores a message record: an id, the mensagem text, an acao string and three integer limits named
 * for day, month and year. Values go in via setters or a six-argument constructor and come out via
 * getters; this class neither compares the limits with any date nor interprets acao.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class MensagemPremium implements Serializable {

    private int id;
    private String mensagem;
    private String acao;
    private int limite_dia;
    private int limite_mes;
    private int limite_ano;

    public MensagemPremium() {
    }

    public String getAcao() {
        return acao;
    }

    public int getId() {
        return id;
    }

    public int getLimite_ano() {
        return limite_ano;
    }

    public int getLimite_dia() {
        return limite_dia;
    }

    public int getLimite_mes() {
        return limite_mes;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setAcao(String acao) {
        this.acao = acao;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimite_ano(int limite_ano) {
        this.limite_ano = limite_ano;
    }

    public void setLimite_dia(int limite_dia) {
        this.limite_dia = limite_dia;
    }

    public void setLimite_mes(int limite_mes) {
        this.limite_mes = limite_mes;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    /**
     * The three limits follow mensagem and acao in dia, mes, ano order, the same order as the
     * field declarations.
     */
    public MensagemPremium(int id, String mensagem, String acao, int limite_dia, int limite_mes, int limite_ano) {
        this.id = id;
        this.mensagem = mensagem;
        this.acao = acao;
        this.limite_dia = limite_dia;
        this.limite_mes = limite_mes;
        this.limite_ano = limite_ano;
    }
}

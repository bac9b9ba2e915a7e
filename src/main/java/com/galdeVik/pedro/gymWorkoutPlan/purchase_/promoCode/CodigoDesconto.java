/*
 * Serializable record of one discount code: an id, the code text, an activation count, an active
 * flag and an integer price flag. It is built either with all five values at once or empty and
 * then filled through setters, and no value is validated.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase_.promoCode;

import java.io.Serializable;

public class CodigoDesconto implements Serializable {

    private String id;
    private String codigo_desconto;
    private int nAtivacoes;
    private boolean isAtivo;
    private int flag_id_preco;


    public CodigoDesconto(String id, String codigo_desconto, int nAtivacoes, boolean isAtivo, int flag_id_preco) {
        this.id = id;
        this.codigo_desconto = codigo_desconto;
        this.nAtivacoes = nAtivacoes;
        this.isAtivo = isAtivo;
        this.flag_id_preco = flag_id_preco;
    }

    /**
     * Sets flag_id_preco to 0, the same as the int default; id and the code text stay null, the
     * count 0 and the flag false.
     */
    public CodigoDesconto() {
        this.flag_id_preco = 0;
    }

    public String getId() {
        return id;
    }

    public String getCodigo_desconto() {
        return codigo_desconto;
    }

    public int getnAtivacoes() {
        return nAtivacoes;
    }

    public boolean isAtivo() {
        return isAtivo;
    }

    public int getFlag_id_preco() {
        return flag_id_preco;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCodigo_desconto(String codigo_desconto) {
        this.codigo_desconto = codigo_desconto;
    }

    public void setnAtivacoes(int nAtivacoes) {
        this.nAtivacoes = nAtivacoes;
    }

    /**
     * The field is named isAtivo, so the setter drops that prefix; since the parameter is ativo,
     * the field can be assigned without this.
     */
    public void setAtivo(boolean ativo) {
        isAtivo = ativo;
    }

    public void setFlag_id_preco(int flag_id_preco) {
        this.flag_id_preco = flag_id_preco;
    }
}

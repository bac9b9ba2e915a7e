/*
 * Holds one discount code as a serializable bean: an id, the code text, an activation count, an
 * active flag and a price flag. It can be created empty and filled through setters, or filled at
 * once by the five-argument constructor, which assigns each argument to the field in the same
 * position.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase.promoCode;

import java.io.Serializable;

public class CodigoDesconto implements Serializable {
    private String id;
    private String codigo_desconto;
    private int nAtivacoes;
    private boolean isAtivo;
    /**
     * Stays 0 after the no-argument constructor, while the five-argument constructor overwrites it
     * with the given value.
     */
    private int flag_id_preco = 0;

    public CodigoDesconto() {
    }

    public String getCodigo_desconto() {
        return codigo_desconto;
    }

    public int getFlag_id_preco() {
        return flag_id_preco;
    }

    public String getId() {
        return id;
    }

    public int getnAtivacoes() {
        return nAtivacoes;
    }

    public boolean isAtivo() {
        return isAtivo;
    }

    public void setAtivo(boolean ativo) {
        isAtivo = ativo;
    }

    public void setCodigo_desconto(String codigo_desconto) {
        this.codigo_desconto = codigo_desconto;
    }

    public void setFlag_id_preco(int flag_id_preco) {
        this.flag_id_preco = flag_id_preco;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setnAtivacoes(int nAtivacoes) {
        this.nAtivacoes = nAtivacoes;
    }

    public CodigoDesconto(String id, String codigo_desconto, int nAtivacoes, boolean isAtivo, int flag_id_preco) {
        this.id = id;
        this.codigo_desconto = codigo_desconto;
        this.nAtivacoes = nAtivacoes;
        this.isAtivo = isAtivo;
        this.flag_id_preco = flag_id_preco;
    }
}

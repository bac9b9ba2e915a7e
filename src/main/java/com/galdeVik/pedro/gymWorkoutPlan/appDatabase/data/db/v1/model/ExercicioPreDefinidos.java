/*
 * Carries a predefined exercise's saved id, name, image id, description, a muscle-group string and
 * a deletado flag, filled by setters or a five-argument constructor. It only stores and returns
 * these values, and nothing here acts on deletado.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class ExercicioPreDefinidos implements Serializable {
    private String descricao;
    private String nome;
    private int id_salvo;
    private int id_imagem;
    private String stringGruposMusculares;
    private boolean deletado;

    /**
     * Setting deletado to false restates Java's default for boolean fields, so both constructors
     * start an instance as not deleted.
     */
    public ExercicioPreDefinidos(){
        deletado = false;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getId_imagem() {
        return id_imagem;
    }

    public int getId_salvo() {
        return id_salvo;
    }

    public String getNome() {
        return nome;
    }

    public String getStringGruposMusculares() {
        return stringGruposMusculares;
    }

    public boolean isDeletado() {
        return deletado;
    }

    public void setDeletado(boolean deletado) {
        this.deletado = deletado;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setId_imagem(int id_imagem) {
        this.id_imagem = id_imagem;
    }

    public void setId_salvo(int id_salvo) {
        this.id_salvo = id_salvo;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setStringGruposMusculares(String stringGruposMusculares) {
        this.stringGruposMusculares = stringGruposMusculares;
    }

    /**
     * The parameter order differs from the field declaration order: id_salvo, nome, id_imagem,
     * descricao, then the muscle-group string.
     */
    public ExercicioPreDefinidos(int id_salvo, String nome, int id_imagem, String descricao, String stringGruposMusculares) {
        this.id_salvo = id_salvo;
        this.nome = nome;
        this.id_imagem = id_imagem;
        this.descricao = descricao;
        this.stringGruposMusculares = stringGruposMusculares;
    }
}

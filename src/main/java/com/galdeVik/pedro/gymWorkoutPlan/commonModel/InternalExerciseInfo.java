/*
 * Serializable record of one exercise: an int tag, an int image id, three strings and an int
 * relevancy. The constructor fills the first five; relevancy is set only through setRelevancy and
 * reads 0 until then. Every field has a getter and a setter, and no method checks its arguments,
 * so null strings pass through unchanged.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * changing fields makes earlier serialized forms unreadable.
 */
public class InternalExerciseInfo implements Serializable {

    private int tagExercise;
    private String nome;
    private int id_imagem;
    private String descricao;
    private String stringGruposMusculares;
    // Popularity of the exercise (0..999), set by the exercise search from the stored popularity list.
    private int relevancy;


    public InternalExerciseInfo(int tagExercise, String nome, int id_imagem, String descricao, String stringGruposMusculares) {
        this.tagExercise = tagExercise;
        this.nome = nome;
        this.id_imagem = id_imagem;
        this.descricao = descricao;
        this.stringGruposMusculares = stringGruposMusculares;
    }

    public int getRelevancy() {
        return relevancy;
    }

    public void setRelevancy(int relevancy) {
        this.relevancy = relevancy;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getId_imagem() {
        return id_imagem;
    }

    public String getNome() {
        return nome;
    }

    public String getStringGruposMusculares() {
        return stringGruposMusculares;
    }

    public int getTagExercise() {
        return tagExercise;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setId_imagem(int id_imagem) {
        this.id_imagem = id_imagem;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setStringGruposMusculares(String stringGruposMusculares) {
        this.stringGruposMusculares = stringGruposMusculares;
    }

    public void setTagExercise(int tagExercise) {
        this.tagExercise = tagExercise;
    }
}

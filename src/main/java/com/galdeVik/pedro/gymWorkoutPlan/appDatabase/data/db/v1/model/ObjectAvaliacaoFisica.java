/*
 * Holds an id and twenty-one float values named af1 to af21 as a mutable Serializable bean. Values
 * enter through setters or a 22-argument constructor and leave through getters, and nothing here
 * computes, validates or relates one value to another. An instance from the no-arg constructor
 * reads 0 for the id and every af field until they are set.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class ObjectAvaliacaoFisica implements Serializable{
    private int id;
    /**
     * The values are separate fields rather than an array, so code that needs all of them must
     * call each numbered getter or setter by name, which takes twenty-one calls for a full copy.
     */
    private float af1,af2,af3,af4,af5,af6,af7,af8,af9,af10,af11,af12,af13,af14,af15,af16,af17,af18,af19,af20,af21;

    public ObjectAvaliacaoFisica(){}

    /**
     * The getters appear in text order (af1, af10 to af19, af2, af20, af21, af3 and so on), not
     * numeric order, so look each one up by its full name.
     */
    public float getAf1() {
        return af1;
    }

    public float getAf10() {
        return af10;
    }

    public float getAf11() {
        return af11;
    }

    public float getAf12() {
        return af12;
    }

    public float getAf13() {
        return af13;
    }

    public float getAf14() {
        return af14;
    }

    public float getAf15() {
        return af15;
    }

    public float getAf16() {
        return af16;
    }

    public float getAf17() {
        return af17;
    }

    public float getAf18() {
        return af18;
    }

    public float getAf19() {
        return af19;
    }

    public float getAf2() {
        return af2;
    }

    public float getAf20() {
        return af20;
    }

    public float getAf21() {
        return af21;
    }

    public float getAf3() {
        return af3;
    }

    public float getAf4() {
        return af4;
    }

    public float getAf5() {
        return af5;
    }

    public float getAf6() {
        return af6;
    }

    public float getAf7() {
        return af7;
    }

    public float getAf8() {
        return af8;
    }

    public float getAf9() {
        return af9;
    }

    public int getId() {
        return id;
    }

    /**
     * The setters follow the same text order as the getters above.
     */
    public void setAf1(float af1) {
        this.af1 = af1;
    }

    public void setAf10(float af10) {
        this.af10 = af10;
    }

    public void setAf11(float af11) {
        this.af11 = af11;
    }

    public void setAf12(float af12) {
        this.af12 = af12;
    }

    public void setAf13(float af13) {
        this.af13 = af13;
    }

    public void setAf14(float af14) {
        this.af14 = af14;
    }

    public void setAf15(float af15) {
        this.af15 = af15;
    }

    public void setAf16(float af16) {
        this.af16 = af16;
    }

    public void setAf17(float af17) {
        this.af17 = af17;
    }

    public void setAf18(float af18) {
        this.af18 = af18;
    }

    public void setAf19(float af19) {
        this.af19 = af19;
    }

    public void setAf2(float af2) {
        this.af2 = af2;
    }

    public void setAf20(float af20) {
        this.af20 = af20;
    }

    public void setAf21(float af21) {
        this.af21 = af21;
    }

    public void setAf3(float af3) {
        this.af3 = af3;
    }

    public void setAf4(float af4) {
        this.af4 = af4;
    }

    public void setAf5(float af5) {
        this.af5 = af5;
    }

    public void setAf6(float af6) {
        this.af6 = af6;
    }

    public void setAf7(float af7) {
        this.af7 = af7;
    }

    public void setAf8(float af8) {
        this.af8 = af8;
    }

    public void setAf9(float af9) {
        this.af9 = af9;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * After the id, the arguments map positionally to af1 through af21 in numeric order. All are
     * float, so a swapped or shifted argument compiles and lands in the wrong field, and an int
     * literal widens into any slot.
     */
    public ObjectAvaliacaoFisica(int id, float af1, float af2, float af3, float af4, float af5, float af6, float af7, float af8, float af9, float af10, float af11, float af12, float af13, float af14, float af15, float af16, float af17, float af18, float af19, float af20, float af21) {
        this.id = id;
        this.af1 = af1;
        this.af2 = af2;
        this.af3 = af3;
        this.af4 = af4;
        this.af5 = af5;
        this.af6 = af6;
        this.af7 = af7;
        this.af8 = af8;
        this.af9 = af9;
        this.af10 = af10;
        this.af11 = af11;
        this.af12 = af12;
        this.af13 = af13;
        this.af14 = af14;
        this.af15 = af15;
        this.af16 = af16;
        this.af17 = af17;
        this.af18 = af18;
        this.af19 = af19;
        this.af20 = af20;
        this.af21 = af21;
    }
}

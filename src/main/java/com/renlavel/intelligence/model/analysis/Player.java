/*
 * Holds one squad member: name, number, position, age, height, weight and value, all as text.
 * Nothing converts units or parses numbers, so sorting players by age or value must parse first,
 * because string order puts "9" after "10".
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class Player extends BaseBean {
    private String name;
    private String number;
    private String position;
    private String age;
    private String height;
    private String weight;
    /**
     * value is stored as received, including any unit or currency text the source adds.
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

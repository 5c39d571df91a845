package com.norridor.haivn.btsguest.model;

/**
 * One quiz question as stored in the "guest" collection: a picture, four answers and the number
 * (1 to 4) of the right one.
 */
public class Guest {
    private String image;
    private String caseA;
    private String caseB;
    private String caseC;
    private String caseD;
    private int caseTrue;

    public Guest() {
    }

    public String getImage() {
        return image;
    }

    public String getCaseA() {
        return caseA;
    }

    public String getCaseB() {
        return caseB;
    }

    public String getCaseC() {
        return caseC;
    }

    public String getCaseD() {
        return caseD;
    }

    public int getCaseTrue() {
        return caseTrue;
    }
}

/*
 * Holds six Double values and an operator String, with no Gson annotations and no logic. Nothing
 * here derives answer from first, second and operator, so whatever sets these values has to keep
 * them consistent.
 */
package app.databinding.fragments;

public final class Metrics {
    /**
     * These fields are package-private, so any class in app.databinding.fragments can write them
     * directly and bypass the setters. As boxed Doubles they start null, and unboxing an unset one
     * to double throws NullPointerException.
     */
    Double first;
    Double second;
    Double answer;
    Double wrongAnswer;
    Double wrongAnswer1;
    Double wrongAnswer2;
    String operator;

    
    public Double getWrongAnswer1() {
        return wrongAnswer1;
    }

    
    public void setWrongAnswer1(Double wrongAnswer1) {
        this.wrongAnswer1 = wrongAnswer1;
    }

    
    public Double getWrongAnswer2() {
        return wrongAnswer2;
    }

    
    public void setWrongAnswer2(Double wrongAnswer2) {
        this.wrongAnswer2 = wrongAnswer2;
    }

    
    public Double getFirst() {
        return first;
    }

    
    public Double getSecond() {
        return second;
    }

    
    public String getOperator() {
        return operator;
    }

    
    public Double getAnswer() {
        return answer;
    }

    
    public Double getWrongAnswer() {
        return wrongAnswer;
    }

    
    public void setFirst(Double first) {
        this.first = first;
    }

    
    public void setSecond(Double second) {
        this.second = second;
    }

    
    public void setAnswer(Double answer) {
        this.answer = answer;
    }

    
    public void setWrongAnswer(Double wrongAnswer) {
        this.wrongAnswer = wrongAnswer;
    }

    
    public void setOperator(String operator) {
        this.operator = operator;
    }
}

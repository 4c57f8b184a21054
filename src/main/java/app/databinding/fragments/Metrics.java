package app.databinding.fragments;

/**
 * Fields are package-private, so code in this package can bypass the setters. Boxed Doubles start
 * as null until set.
 */
public final class Metrics {
    Double first;
    Double second;
    Double third;
    Double fourth;
    Double fifth;
    Double sixth;
    String label;

    
    /**
     * Can return null. Unboxing the result into a double without a check throws
     * NullPointerException.
     */
    public Double getFifth() {
        return fifth;
    }

    
    public void setFifth(Double fifth) {
        this.fifth = fifth;
    }

    
    public Double getSixth() {
        return sixth;
    }

    
    public void setSixth(Double sixth) {
        this.sixth = sixth;
    }

    
    public Double getFirst() {
        return first;
    }

    
    public Double getSecond() {
        return second;
    }

    
    public String getLabel() {
        return label;
    }

    
    public Double getThird() {
        return third;
    }

    
    public Double getFourth() {
        return fourth;
    }

    
    public void setFirst(Double first) {
        this.first = first;
    }

    
    public void setSecond(Double second) {
        this.second = second;
    }

    
    public void setThird(Double third) {
        this.third = third;
    }

    
    public void setFourth(Double fourth) {
        this.fourth = fourth;
    }

    
    public void setLabel(String label) {
        this.label = label;
    }
}

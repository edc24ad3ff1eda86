// Stand-in for the private HTTP wrapper net.neiquan.okhttp: the parsed data part of a response.
package net.neiquan.okhttp;

import java.util.List;

/**
 * The data of a successful response: an object in {@link #getModel()} or an array in {@link #getModelList()}.
 */
public class ResultModel<T> {
    private T model;
    private List<T> modelList;

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public List<T> getModelList() {
        return modelList;
    }

    public void setModelList(List<T> modelList) {
        this.modelList = modelList;
    }
}

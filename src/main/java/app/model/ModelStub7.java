package app.model;

/**
 * 数据模型存根
 */
public class ModelStub7 {
}

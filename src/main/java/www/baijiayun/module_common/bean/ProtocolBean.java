/*
 * Holds two text bodies that Gson reads from JSON, mapping the snake_case keys to camelCase fields
 * through @SerializedName and exposing them with plain getters and setters.
 */
package www.baijiayun.module_common.bean;

import com.google.gson.annotations.SerializedName;

public class ProtocolBean {
    /**
     * Gson matches on the annotation's key, so the field can be renamed freely but changing the
     * annotation breaks the mapping.
     */
    @SerializedName("private_content")
    private String privateContent;

    @SerializedName("register_content")
    private String registerContent;

    public String getPrivateContent() {
        return privateContent;
    }

    public void setPrivateContent(String privateContent) {
        this.privateContent = privateContent;
    }

    public String getRegisterContent() {
        return registerContent;
    }

    public void setRegisterContent(String registerContent) {
        this.registerContent = registerContent;
    }
}

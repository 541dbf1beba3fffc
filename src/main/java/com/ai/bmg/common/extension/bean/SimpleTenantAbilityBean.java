/*
 * Serializable holder tying one tenant to one ability by both its id pair and its code pair. The
 * setters assign without checks, so any field may be null or unset.
 */
package com.ai.bmg.common.extension.bean;

import java.io.Serializable;

public class SimpleTenantAbilityBean implements Serializable {

    private String tenantId;

    private String tenantCode;

    private String abilityId;

    private String abilityCode;

    public String getTenantId() { return tenantId; }

    public void setTenantId(String tenantId) { this.tenantId = tenantId; }

    public String getTenantCode() { return tenantCode; }

    public void setTenantCode(String tenantCode) { this.tenantCode = tenantCode; }

    public String getAbilityId() { return abilityId; }

    public void setAbilityId(String abilityId) { this.abilityId = abilityId; }

    public String getAbilityCode() { return abilityCode; }

    public void setAbilityCode(String abilityCode) { this.abilityCode = abilityCode; }
}

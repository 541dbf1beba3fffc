/*
 * Caches tenant-ability beans in one Redis hash, whose fields are pipe-joined pairs of either
 * tenant and ability IDs or tenant and ability codes, so one bean can sit under two fields. Save,
 * find and delete build the field string the same way, and update re-saves by ID.
 */
package com.ai.bmg.metadata.redis.repository;

import com.ai.bmg.common.extension.bean.SimpleTenantAbilityBean;

import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Repository;

@Repository(value = "TenantAbilityRepository")
public class TenantAbilityRepository {

    private RedisTemplate redisTemplate;

    private HashOperations hashOperations;

    private String keyName="BMG-TENANT-ABILITY";

    public TenantAbilityRepository(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
        // Hash operations are taken once from the template and reused by every method.
        this.hashOperations = redisTemplate.opsForHash();
    }

    public void save(SimpleTenantAbilityBean bean) {
        // For example, tenant "T1" and ability "A9" give field "T1|A9".
        String hashKeyName = bean.getTenantId()+"|"+bean.getAbilityId();
        hashOperations.put(keyName, hashKeyName, bean);
    }

    public SimpleTenantAbilityBean findByTenantIdAbilityId(String tenantId, String abilityId) {
        String hashKeyName = tenantId+"|"+abilityId;
        Object obj=hashOperations.get(keyName, hashKeyName);
        if(null!=obj){
            // The cast relies on the template's value serializer returning the stored bean type; a
            // missing field returns null.
            return (SimpleTenantAbilityBean)obj;
        }
        return null;
    }

    public void saveByCode(SimpleTenantAbilityBean bean) {
        String hashKeyName = bean.getTenantCode()+"|"+bean.getAbilityCode();
        hashOperations.put(keyName, hashKeyName, bean);
    }

    public SimpleTenantAbilityBean findByTenantCodeAndAbilityCode(String tenantCode, String abilityCode) {
        String hashKeyName = tenantCode+"|"+abilityCode;
        Object obj=hashOperations.get(keyName, hashKeyName);
        if(null!=obj){
            return (SimpleTenantAbilityBean)obj;
        }
        return null;
    }


    public void update(SimpleTenantAbilityBean bean) {
        // Only the ID-keyed field is rewritten; a code-keyed copy keeps its old value.
        save(bean);
    }


    public void delete(String tenantId, String abilityId){
        String hashKeyName = tenantId+"|"+abilityId;
        // Redis ignores deleting a field that is absent.
        hashOperations.delete(keyName,hashKeyName);
    }

    public void deleteByCode(String tenantCode, String abilityCode){
        String hashKeyName = tenantCode+"|"+abilityCode;
        hashOperations.delete(keyName,hashKeyName);
    }

    /**
     * Drops the whole hash, so entries of both key kinds go at once.
     */
    public void clean() { redisTemplate.delete(keyName); }
}

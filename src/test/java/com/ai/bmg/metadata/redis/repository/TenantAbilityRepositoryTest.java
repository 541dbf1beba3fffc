/*
 * Checks that the repository keeps two independent entries per bean: one keyed by tenant id and
 * ability id, and one keyed by tenant code and ability code. Each write, update or delete acts on
 * one key form only.
 */
package com.ai.bmg.metadata.redis.repository;

import static org.junit.jupiter.api.Assertions.*;

import com.ai.bmg.common.extension.bean.SimpleTenantAbilityBean;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class TenantAbilityRepositoryTest {

    @Autowired
    private TenantAbilityRepository repository;

    /**
     * Ids and ability code stay fixed and only the tenant code varies, which shows which entry a
     * later write changed.
     */
    private static SimpleTenantAbilityBean bean(String tenantCode) {
        SimpleTenantAbilityBean bean = new SimpleTenantAbilityBean();
        bean.setTenantId("T1");
        bean.setAbilityId("A7");
        bean.setTenantCode(tenantCode);
        bean.setAbilityCode("AC");
        return bean;
    }

    @BeforeEach
    void setUp() {
        // Clearing first keeps entries from earlier tests out of the lookups.
        repository.clean();
        repository.save(bean("TC"));
        repository.saveByCode(bean("TC"));
    }

    @Test
    void findsById() {
        assertEquals("TC", repository.findByTenantIdAbilityId("T1", "A7").getTenantCode());
        // An unknown id pair yields null rather than an exception.
        assertNull(repository.findByTenantIdAbilityId("T1", "A8"));
    }

    @Test
    void findsByCode() {
        assertEquals("A7", repository.findByTenantCodeAndAbilityCode("TC", "AC").getAbilityId());
        assertNull(repository.findByTenantCodeAndAbilityCode("TC", "AD"));
    }

    @Test
    void updateRewritesIdEntryOnly() {
        // With ids T1/A7 unchanged, the id entry now reads TD, while the TC/AC code entry still
        // reads TC and no TD/AC entry exists.
        repository.update(bean("TD"));
        assertEquals("TD", repository.findByTenantIdAbilityId("T1", "A7").getTenantCode());
        assertEquals("TC", repository.findByTenantCodeAndAbilityCode("TC", "AC").getTenantCode());
        assertNull(repository.findByTenantCodeAndAbilityCode("TD", "AC"));
    }

    @Test
    void deleteRemovesIdEntryOnly() {
        // Removing by id leaves the TC/AC code entry in place.
        repository.delete("T1", "A7");
        assertNull(repository.findByTenantIdAbilityId("T1", "A7"));
        assertNotNull(repository.findByTenantCodeAndAbilityCode("TC", "AC"));
    }

    @Test
    void deleteByCodeRemovesCodeEntryOnly() {
        // Removing by code leaves the T1/A7 id entry in place.
        repository.deleteByCode("TC", "AC");
        assertNull(repository.findByTenantCodeAndAbilityCode("TC", "AC"));
        assertNotNull(repository.findByTenantIdAbilityId("T1", "A7"));
    }

    @Test
    void cleanRemovesBoth() {
        repository.clean();
        assertNull(repository.findByTenantIdAbilityId("T1", "A7"));
        assertNull(repository.findByTenantCodeAndAbilityCode("TC", "AC"));
    }
}

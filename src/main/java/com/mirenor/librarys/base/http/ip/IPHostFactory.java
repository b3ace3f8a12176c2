/*
 * Chooses test hosts only for the test-line ordinal; every other value, unset included, gets
 * production hosts.
 */
package com.mirenor.librarys.base.http.ip;

import com.mirenor.librarys.base.bean.em.EnvironmentEnum;

/**
 * 描述：测试线返回测试环境地址，其余返回正式环境地址
 */
public class IPHostFactory {
    public static IPHostProvider factory(int type){
        if(type == EnvironmentEnum.测试线.ordinal()){
            return new TestIPHostProvider();
        }
        return new ProductionIPHostProvider();
    }
}

/*
 * Plain data holder for a task's number, plan number and name.
 */
package com.ralrerix.chargingpile.ocp;

public class ConsumptionTask {
    public String taskNo;
    public String planNo;
    /**任务名*/
    public String taskName;
}

/*
 * Single-method contract that each code-specific error handler implements through handle().
 */
package com.netflix.msl.client.error;

public interface ErrorHandler
{
    public void handle();
}

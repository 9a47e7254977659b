/*
 * Lists the currencies that customers and balances may use; XAF is the only one.
 */
package com.brarivan.customer.client.model.structure;

/**
 * Currency
 */
public enum CurrencyType {
  XAF
}

package com.brarivan.common.client.rest;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.springframework.web.client.RestTemplate;

/**
 * Base of the REST clients: holds the template that sends the requests and the base URL they
 * are built on.
 */
@Getter
@AllArgsConstructor
public abstract class AbstractRestClient {
  private final RestTemplate restTemplate;
  /**
   * Subclasses build request URLs from this; the tests show CustomerClient appending "/customer".
   */
  private final String baseUrl;
}

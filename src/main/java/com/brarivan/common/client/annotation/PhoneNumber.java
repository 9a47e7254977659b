package com.brarivan.common.client.annotation;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;
import jakarta.validation.ReportAsSingleViolation;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A required international phone number: an optional "+" then 8 to 15 digits.
 */
@Documented
@NotNull
@Pattern(regexp = "\\+?\\d{8,15}")
@ReportAsSingleViolation
@Constraint(validatedBy = {})
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface PhoneNumber {
  /** Message of the violation. */
  String message() default "The phone number is invalid";

  /** Validation groups. */
  Class<?>[] groups() default {};

  /** Payload of the violation. */
  Class<? extends Payload>[] payload() default {};
}
